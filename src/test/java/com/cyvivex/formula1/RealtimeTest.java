/*
 * Robolectric tests that drive the app's main activity through guest-service channels and chat,
 * notifications on the home screen and in their lists, push registration, and push messages,
 * against the backend that AppRun supplies. Most tests first call start, which passes the welcome
 * screen by skipping or by logging in, then keeps the resulting FansMainActivity in the
 * mainController and main fields that the instance helpers read. The helpers find visible
 * fragments through nested fragment managers, press alert dialog buttons, feed push bundles
 * through the manifest's receiver into GcmIntentService, and read chat or list rows. Each action
 * that starts background work is followed by AppRun.run or AppRun.until, so queued tasks finish
 * before the assertions read the screen.
 */
package com.cyvivex.formula1;

import android.app.Activity;
import android.app.Application;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.cyvivex.fanskit.FansApplication;
import com.cyvivex.fanskit.FansKit;
import com.cyvivex.fanskit.activities.BaseActivity;
import com.cyvivex.fanskit.activities.FansMainActivity;
import com.cyvivex.fanskit.barcodescanner.zbar.BarcodeFormat;
import com.cyvivex.fanskit.barcodescanner.zbar.ZBarScannerView;
import com.cyvivex.fanskit.core.DeviceRegistration;
import com.cyvivex.fanskit.core.EventManager;
import com.cyvivex.fanskit.core.GuestAssistTracker;
import com.cyvivex.fanskit.endpoints.ConcessionEndpoints;
import com.cyvivex.fanskit.fragments.guestservice.EventChannelsFragment;
import com.cyvivex.fanskit.fragments.guestservice.MetadataFragment;
import com.cyvivex.fanskit.fragments.notifications.NotificationsCategoriesListFragment;
import com.cyvivex.fanskit.fragments.notifications.NotificationsMessagesListFragment;
import com.cyvivex.fanskit.models.Action;
import com.cyvivex.fanskit.models.concession.Product;
import com.cyvivex.fanskit.models.concession.ProductsPostRequest;
import com.cyvivex.fanskit.models.guestservice.EventChannel;
import com.cyvivex.fanskit.models.notification.Message;
import com.cyvivex.fanskit.network.handling.ActivityRequestTask;
import com.cyvivex.fanskit.network.handling.ApiResponse;
import com.cyvivex.formula1.fragment.guestservice.ChatMessagesFragment;
import com.cyvivex.formula1.fragment.schedule.ScheduleFragment;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Instant;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Realtime and push: guest services and chat, notifications, push registration and push messages. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class RealtimeTest {

    /**
     * Static, so it survives the fresh instance JUnit creates for each test; every chat test
     * increments it before building its email, which gives each test in one run an address that
     * earlier tests have not registered with the backend.
     */
    private static int users;
    /**
     * Set only by start; the tests that never call start (push payloads, device registration,
     * unread counting) leave this and main null and do not touch them.
     */
    private ActivityController<? extends Activity> mainController;
    private Activity main;

    /** Skips the welcome screen, or logs in there, and opens the main screen. */
    private void start(String email) throws Exception {
        // The startup activity is kept for the whole method, since both branches below click its
        // buttons and read the activity it starts next.
        Activity startup = AppRun.launch();
        // as on Android, unbinding a service does not report it disconnected
        shadowOf(startup.getApplication()).setUnbindServiceCallsOnServiceDisconnected(false);
        // Lets the startup screen's queued work run for 2500 ms before any of its buttons are
        // clicked.
        AppRun.run(2500);
        // With an email, the user is registered on the backend with the password "secret" and
        // logged in through the login screen; with null, the skip button is used and the app runs
        // as a guest.
        if (email != null) {
            AppRun.backend().addUser(email, "secret");
            startup.findViewById(R.id.f1_login_button).performClick();
            // The login screen is started for a result; its intent is kept so the same request can
            // be answered to the startup activity with receiveResult below.
            Intent intent = shadowOf(startup).getNextStartedActivityForResult().intent;
            Activity login = AppRun.start(intent);
            ((TextView) login.findViewById(R.id.user_email_edit_text)).setText(email);
            ((TextView) login.findViewById(R.id.user_password_edit_text)).setText("secret");
            login.findViewById(R.id.login_button).performClick();
            // The login screen finishes itself after a successful login; waiting up to 5 s for
            // that lets its result code and data be read and handed back to the startup activity,
            // as the platform would do.
            AppRun.until(login::isFinishing, 5000);
            shadowOf(startup).receiveResult(intent, shadowOf(login).getResultCode(), shadowOf(login).getResultIntent());
        } else {
            startup.findViewById(R.id.f1_skip_button).performClick();
        }
        // Either branch leaves the startup activity having started the main activity; that
        // recorded intent builds FansMainActivity and setup runs it through create, start and
        // resume.
        mainController = Robolectric.buildActivity(FansMainActivity.class, shadowOf(startup).getNextStartedActivity()).setup();
        main = mainController.get();
        // Ready means the drawer lists an action with the "guestService" template (drawerRow
        // returns -1 until it does) and the home screen shows the "Highlights - " category,
        // waiting up to 15 s.
        AppRun.until(() -> drawerRow("guestService") >= 0 && texts().contains("Highlights - "), 15000);
    }

    /**
     * The back key: the drawer that the first run opens is closed (without its slide, which is not drawn here), then the
     * back stack pops, as the platform's Activity.onBackPressed does (here, under Robolectric, it finished the activity).
     */
    private void back() throws Exception {
        ((DrawerLayout) main.findViewById(R.id.navigation_drawer_layout)).closeDrawer(Gravity.START, false);
        // Pops synchronously, so the previous fragment is back before the short looper run that
        // follows lets its queued work settle.
        main.getFragmentManager().popBackStackImmediate();
        AppRun.run(300);
    }

    /**
     * Texts AppRun collects from the main activity; most wait conditions poll this list.
     */
    private List<String> texts() {
        return AppRun.texts(main);
    }

    /**
     * A linear scan of the drawer's adapter that casts each item to Action and compares its
     * template; the first match's position is returned, or -1 when none matches.
     */
    private int drawerRow(String template) {
        ListView list = main.findViewById(R.id.navigation_drawer_list_view);
        for (int i = 0; i < list.getCount(); i++) {
            if (template.equals(((Action) list.getItemAtPosition(i)).getActionTemplate())) {
                return i;
            }
        }
        return -1;
    }

    private void drawer(String template) throws Exception {
        AppRun.drawer(main, template);
    }

    /**
     * Searches from the main activity's fragment manager, so only fragments of the main screen are
     * found.
     */
    private <T extends Fragment> T find(Class<T> type) {
        return find(main.getFragmentManager(), type);
    }

    /**
     * Depth first: a fragment of the wanted type is returned only if it is visible, otherwise its
     * child fragment manager is searched. A matching fragment that is not visible is skipped and
     * its own children are not searched; null means no visible match anywhere.
     */
    private static <T extends Fragment> T find(FragmentManager manager, Class<T> type) {
        for (Fragment fragment : manager.getFragments()) {
            Fragment found = type.isInstance(fragment) ? fragment : find(fragment.getChildFragmentManager(), type);
            if (found != null && found.isVisible()) {
                return type.cast(found);
            }
        }
        return null;
    }

    /**
     * The button is one of the DialogInterface.BUTTON_* constants; the 300 ms looper run lets the
     * click's handling, such as opening a screen, happen before the caller goes on.
     */
    private static void answer(int button) throws Exception {
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        AppRun.run(300);
    }

    /**
     * getChildAt counts the rows currently laid out, not adapter positions; it gives null while
     * the list has fewer rows, which the wait conditions use to tell the channels screen is back.
     */
    private View channelRow(int position) {
        return ((ListView) main.findViewById(R.id.event_channels_list_view)).getChildAt(position);
    }

    /**
     * The id passed to performItemClick equals the position, so a listener that reads either
     * argument gets the same row.
     */
    private void tapChannel(int position) throws Exception {
        ListView list = main.findViewById(R.id.event_channels_list_view);
        list.performItemClick(list.getChildAt(position), position, position);
        AppRun.run(500);
    }

    /**
     * An empty text is sent too; the chat test uses that to check no thread is created.
     */
    private void send(String text) throws Exception {
        ((TextView) main.findViewById(R.id.input_message_edit_text)).setText(text);
        main.findViewById(R.id.send_message_button).performClick();
        AppRun.run(500);
    }

    /**
     * The application's tracker holds the channels, their thread ids and the last-read dates that
     * the unread counts are worked out from.
     */
    private GuestAssistTracker tracker() {
        return ((FansApplication) main.getApplication()).getFansKit().getGuestAssistThreadManager();
    }

    /** The chat's messages, top to bottom (the list shows the bottom ones). */
    private List<String> chatTexts() {
        // Reads the adapter rather than the child views, so messages scrolled out of the list's
        // view are included; with no messages list or no adapter yet, the result is empty.
        ListView list = main.findViewById(R.id.messages_list_view);
        List<String> texts = new java.util.ArrayList<>();
        for (int i = 0; list != null && list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            texts.add(((Message) list.getAdapter().getItem(i)).getText());
        }
        return texts;
    }

    /** A push message as the push service hands it to the manifest's receiver, which starts GcmIntentService. */
    private static void push(Application app, Bundle extras) throws Exception {
        // The broadcast carries the push service's receive action and the app's package as
        // category, so the manifest's receiver picks it up; the short looper run lets that
        // receiver start the service.
        app.sendBroadcast(new Intent("com.google.android.c2dm.intent.RECEIVE").addCategory(app.getPackageName()).putExtras(extras));
        AppRun.run(200);
        // Robolectric records services started from code instead of running them, so the queue is
        // drained here and each GcmIntentService start is created and run by hand; other started
        // services are taken off the queue and ignored.
        for (Intent started = shadowOf(app).getNextStartedService(); started != null; started = shadowOf(app).getNextStartedService()) {
            if (started.getComponent().getClassName().equals(GcmIntentService.class.getName())) {
                Robolectric.buildService(GcmIntentService.class, started).create().startCommand(0, 1);
            }
        }
        // Gives the service's work, a dialog or a system notification, time to land before the
        // caller checks for it.
        AppRun.run(1000);
    }

    /**
     * Builds push extras in the shape GcmIntentService reads: type "alert", a title, and the
     * action JSON under "a"; a null action gives the schedule template with empty extras.
     */
    private static Bundle alert(String title, String action) {
        Bundle extras = new Bundle();
        extras.putString("type", "alert");
        extras.putString("title", title);
        extras.putString("a", action == null ? "{\"t\":\"schedule\",\"e\":{}}" : action);
        return extras;
    }

    @Test
    public void guestServicesAskForATicketThenShowTheSeatAndTheChannels() throws Exception {
        // Without login no ticket is linked, so opening guest services asks for one.
        start(null);
        // declining to scan closes the screen
        drawer("guestService");
        AppRun.until(() -> AppRun.dialogMessage() != null, 5000);
        assertEquals(main.getString(R.string.fe_ticket_required_message), AppRun.dialogMessage());
        answer(DialogInterface.BUTTON_NEGATIVE);
        // The negative answer leaves no visible channels screen behind.
        assertNull(find(EventChannelsFragment.class));
        // the ticket is scanned on the scan screen, then the channels load
        drawer("guestService");
        AppRun.until(() -> AppRun.dialogMessage() != null, 5000);
        answer(DialogInterface.BUTTON_POSITIVE);
        // The positive answer starts the scan screen; its intent is kept so the scan's result can
        // be handed back to main afterwards.
        Intent intent = shadowOf(main).getNextStartedActivity();
        Activity scan = AppRun.start(intent);
        ((ZBarScannerView) ((ViewGroup) scan.findViewById(R.id.cameraPreview)).getChildAt(0)).scan("F1-0003", BarcodeFormat.QRCODE);
        // The scan confirms the ticket in a dialog, which must be accepted before the scan screen
        // sets its result.
        AppRun.until(() -> AppRun.dialogMessage() != null, 5000);
        answer(DialogInterface.BUTTON_POSITIVE);
        shadowOf(main).receiveResult(intent, shadowOf(scan).getResultCode(), shadowOf(scan).getResultIntent());
        // Main is cycled from pause to resume, as when coming back from the scan screen, after the
        // result is delivered.
        mainController.pause().stop().restart().start().resume();
        AppRun.until(() -> texts().contains("Lost and found"), 5000);
        // The formula1 class of this name, not the fanskit EventChannelsFragment imported above
        // that the earlier check used; the fully qualified name keeps the two apart.
        assertNotNull(find(com.cyvivex.formula1.fragment.guestservice.EventChannelsFragment.class));
        assertTrue(texts().toString(), texts().containsAll(List.of("Main B-4-18", "Lost and found", "Food orders", "VIP lounge")));

        // The third row is a channel the guest cannot use, so only a dialog opens.
        tapChannel(2);
        assertEquals(main.getString(R.string.fe_guest_service_unavailable_message), AppRun.dialogMessage());
        answer(DialogInterface.BUTTON_POSITIVE);
        // a guest has no orders to ask about
        tapChannel(1);
        assertEquals(main.getString(R.string.fe_shop_order_empty_message), AppRun.dialogMessage());
        answer(DialogInterface.BUTTON_POSITIVE);
        // Accepting the empty-orders message leaves no order list behind.
        assertNull(find(MetadataFragment.class));
    }

    @Test
    public void chatSendsMessagesShowsRepliesLiveAndCountsUnreadReplies() throws Exception {
        String email = "chat" + (++users) + "@example.com";
        start(email);
        // The ticket is linked after login, so guest services open straight onto the channels,
        // showing the seat, without asking to scan.
        AppRun.backend().addTicket(email, "F1-0004");
        drawer("guestService");
        AppRun.until(() -> texts().contains("Hairpin D-9-2"), 5000);
        tapChannel(0);
        AppRun.until(() -> find(ChatMessagesFragment.class) != null, 3000);
        // A new chat holds the channel's greeting and the seat line before the user writes
        // anything.
        assertEquals(List.of("Tell us what you lost and where.", "Seat: Hairpin D-9-2"), chatTexts());

        send("");
        // Sending an empty text creates no thread, so channel 1's thread id stays 0.
        assertEquals(0, tracker().getChannelThreadId(1));
        send("I lost my cap");
        AppRun.until(() -> chatTexts().contains("I lost my cap"), 5000);
        // The first real message creates the channel's thread, which the backend replies are then
        // posted to.
        int thread = tracker().getChannelThreadId(1);
        assertTrue(thread > 0);
        // coming back to the chat shows the message once
        mainController.pause().stop().restart().start().resume();
        AppRun.run(1000);
        assertEquals(List.of("Tell us what you lost and where.", "Seat: Hairpin D-9-2", "I lost my cap"), chatTexts());

        // A reply posted on the backend reaches the open chat live, with no user action.
        AppRun.backend().replyToThread(thread, "Which colour is it?");
        AppRun.until(() -> chatTexts().contains("Which colour is it?"), 8000);
        // a guest-assist push for the open chat is kept off the screen
        push(main.getApplication(), alert("New reply", "{\"t\":\"guestAssistMessage\",\"e\":{\"thread_id\":" + thread + "}}"));
        // No popup appears for the push about the chat already open.
        assertNull(AppRun.dialogMessage());
        // The push and the live update together still show the reply once.
        assertEquals(1, Collections.frequency(chatTexts(), "Which colour is it?"));

        back();
        AppRun.until(() -> channelRow(0) != null, 5000);
        // The count stays hidden while every reply has been read in the open chat.
        assertEquals(View.INVISIBLE, channelRow(0).findViewById(R.id.unread_messages_count_text_view).getVisibility());
        AppRun.backend().replyToThread(thread, "Found it");
        // A reply posted while the channels list is showing raises the row's count to 1 live.
        AppRun.until(() -> AppRun.texts(channelRow(0)).contains("1"), 8000);
        // The row holds exactly the channel name and the count.
        assertEquals(List.of("Lost and found", "1"), AppRun.texts(channelRow(0)));

        // the history comes back in order, and reading it clears the count
        tapChannel(0);
        AppRun.until(() -> chatTexts().contains("Found it"), 5000);
        assertEquals(List.of("Tell us what you lost and where.", "Seat: Hairpin D-9-2", "I lost my cap", "Which colour is it?", "Found it"),
                chatTexts());
        // the last-read time is kept to the second
        AppRun.run(1100);
        // Leaving after the wait stores a last-read time that is past the newest reply, so none of
        // them counts again.
        back();
        AppRun.until(() -> channelRow(0) != null, 5000);
        assertEquals(View.INVISIBLE, channelRow(0).findViewById(R.id.unread_messages_count_text_view).getVisibility());

        // a reply that arrives while the channels still load is counted once they show
        back();
        // The block holds the backend object's monitor, so any backend code synchronized on that
        // object from other threads waits until the block ends, while the drawer opens and the
        // reply is posted.
        synchronized (AppRun.backend()) {
            drawer("guestService");
            AppRun.run(2000);
            AppRun.backend().replyToThread(thread, "Still there?");
            AppRun.run(2000);
        }
        // The count appears once the block releases the backend and the channels finish loading.
        AppRun.until(() -> channelRow(0) != null && AppRun.texts(channelRow(0)).contains("1"), 8000);
        assertEquals(List.of("Lost and found", "1"), AppRun.texts(channelRow(0)));
    }

    @Test
    public void anOrderIsDiscussedInItsOwnThreadFromTheOrdersChannel() throws Exception {
        String email = "chat" + (++users) + "@example.com";
        start(email);
        AppRun.backend().addTicket(email, "F1-0004");
        // an order placed as the food screens place it
        Product burger = new Product();
        // Only the product id is set; the order request carries this one product in a single
        // group.
        burger.setId(100);
        // A one-element array so the anonymous callback below can set the flag, which a local
        // boolean captured by it could not.
        boolean[] placed = new boolean[1];
        ((FansApplication) main.getApplication()).getFansKit().getConnectionManager().execute(ConcessionEndpoints.createOrder(
                EventManager.getInstance().getCurrentEvent().getId(), new ProductsPostRequest(List.of(List.of(burger)))),
                new ActivityRequestTask((BaseActivity) main) {
                    // Records whether the order request succeeded; a failed response leaves the
                    // flag false and the wait below does not end early.
                    public void deliver(ApiResponse response) {
                        placed[0] = response.isSuccessful();
                    }
                });
        AppRun.until(() -> placed[0], 5000);

        drawer("guestService");
        AppRun.until(() -> texts().contains("Hairpin D-9-2"), 5000);
        // The second channel row lists the user's orders.
        tapChannel(1);
        AppRun.until(() -> find(MetadataFragment.class) != null, 3000);
        ListView orders = main.findViewById(R.id.metadata_list_view);
        AppRun.until(() -> orders.getChildCount() > 0, 3000);
        assertTrue(AppRun.texts(orders).toString(), AppRun.texts(orders).contains("Chequered Burger"));
        // The order's id comes from the first metadata entry of channel 2 held by the tracker, the
        // same source the list is built from.
        int order = tracker().findChannel(2).getGuestAssistMetadataArray()[0].getOrder().getId();
        // Tapping the first order opens a chat about that order.
        orders.performItemClick(orders.getChildAt(0), 0, 0);
        AppRun.until(() -> find(ChatMessagesFragment.class) != null, 3000);
        // The order chat starts with the channel greeting, the seat line and a summary of the
        // order id, its status and its product.
        assertEquals(List.of("Questions about an order?", "Seat: Hairpin D-9-2", order + " - pending \nChequered Burger"), chatTexts());

        send("Where do I pick it up?");
        // The message creates a thread kept per order and channel; the channel's own thread id
        // stays 0, so order messages never go to the channel thread.
        AppRun.until(() -> tracker().getOrderThreadId(order, 2) > 0, 5000);
        int thread = tracker().getOrderThreadId(order, 2);
        assertEquals(0, tracker().getChannelThreadId(2));
        AppRun.backend().replyToThread(thread, "At the main straight stand");
        AppRun.until(() -> chatTexts().contains("At the main straight stand"), 8000);
    }

    @Test
    public void notificationsShowOnHomeInTheCategoriesAndPerCategoryNewestFirst() throws Exception {
        // A guest session; the home screen's notification panel needs no login.
        start(null);
        // the latest of the home categories, with the count of their messages
        assertEquals("Welcome to the Grand Prix of the Coast!", ((TextView) main.findViewById(R.id.notification_message)).getText().toString());
        assertEquals("Highlights - ", ((TextView) main.findViewById(R.id.notification_category)).getText().toString());
        // The count covers the messages of the home categories.
        assertEquals("2", ((TextView) main.findViewById(R.id.notification_arrow_count)).getText().toString());
        assertFalse(((TextView) main.findViewById(R.id.notification_time)).getText().toString().isEmpty());

        // A live message for category 2 published now, with the schedule action that a tap on it
        // opens.
        JsonObject live = JsonParser.parseString("{\"id\":90,\"notification_category_id\":2,\"text\":\"Pit lane opens\",\"published_at\":\""
                + Instant.now() + "\",\"created_at\":\"" + Instant.now() + "\",\"action\":{\"template\":\"schedule\"}}").getAsJsonObject();
        AppRun.backend().publish("event-1-home", live);
        AppRun.until(() -> texts().contains("Pit lane opens"), 8000);
        // The live message becomes the latest one shown and the count rises from 2 to 3.
        assertEquals("3", ((TextView) main.findViewById(R.id.notification_arrow_count)).getText().toString());
        main.findViewById(R.id.notification_layout).performClick();
        AppRun.until(() -> find(ScheduleFragment.class) != null, 3000);
        assertNotNull(find(ScheduleFragment.class));
        // Back returns to the home screen before the categories are opened.
        back();
        AppRun.run(500);

        main.findViewById(R.id.notification_arrow_layout).performClick();
        AppRun.until(() -> find(NotificationsCategoriesListFragment.class) != null, 3000);
        ViewGroup categories = main.findViewById(R.id.notifications_list_layout);
        AppRun.until(() -> AppRun.texts(categories).contains("Race starts at 13:00."), 5000);
        // One row per category, in the order checked below.
        assertEquals(2, categories.getChildCount());
        assertTrue(AppRun.texts(categories.getChildAt(0)).contains("Highlights - "));
        assertTrue(AppRun.texts(categories.getChildAt(1)).contains("Race news - "));

        // Opens the second category, whose messages are checked next.
        categories.getChildAt(1).findViewById(R.id.notification_arrow_layout).performClick();
        AppRun.until(() -> find(NotificationsMessagesListFragment.class) != null, 3000);
        // Opening a category stores a positive long under categoryKey1 in this preferences file; 0
        // is the default read when nothing was stored.
        assertTrue(main.getSharedPreferences("notificationCategoriesFansKitPrefs", Context.MODE_PRIVATE).getLong("categoryKey1", 0) > 0);
        View list = find(NotificationsMessagesListFragment.class).getView();
        AppRun.until(() -> AppRun.texts(list).contains("Race starts at 13:00."), 5000);
        // A message posted to category 1 while its list is open appears there live, once, and
        // above the older message.
        AppRun.backend().postNotification(1, "Safety car deployed");
        AppRun.until(() -> AppRun.texts(list).contains("Safety car deployed"), 8000);
        List<String> shown = AppRun.texts(list);
        assertEquals(1, Collections.frequency(shown, "Safety car deployed"));
        assertTrue(shown.toString(), shown.indexOf("Safety car deployed") < shown.indexOf("Race starts at 13:00."));

        // a message opens its action
        rowOf(list, "Race starts at 13:00.").performClick();
        AppRun.until(() -> texts().contains("PRACTICE 1"), 5000);
        assertNotNull(find(ScheduleFragment.class));
    }

    /** The device uploads the backend received after the first {@code from}, copied (the backend adds to the list meanwhile). */
    private static List<JsonObject> uploads(List<JsonObject> devices, int from) {
        // The backend list is copied first, so the sublist view does not change as later uploads
        // arrive; Math.min turns a start past the end into an empty list, as from 7 with 5 uploads
        // gives subList(5, 5).
        List<JsonObject> all = new java.util.ArrayList<>(devices);
        return all.subList(Math.min(from, all.size()), all.size());
    }

    @Test
    public void theDeviceRegistersForPushAtStartAndAgainWhenTheLanguageChanges() throws Exception {
        // The backend's live list of uploads; counting it first keeps uploads from earlier tests
        // out of the checks.
        List<JsonObject> devices = AppRun.backend().deviceRegistrations;
        int before = devices.size();
        Activity startup = AppRun.launch();
        // the first start refreshes the (not yet stored) registration, and the push service hands out the token
        AppRun.until(() -> uploads(devices, before).size() >= 2 && uploads(devices, before).stream().anyMatch(d -> d != null && d.has("push_token")), 5000);
        // At least one upload carries a push token with the push type "android".
        assertTrue(uploads(devices, before).stream().anyMatch(d -> d.has("push_token") && "android".equals(d.get("push_type").getAsString())));

        FansKit kit = ((FansApplication) startup.getApplication()).getFansKit();
        // Uploads up to here belong to the first start; only later ones count as the refresh.
        int uploaded = devices.size();
        // Switching the qualifiers to French changes the configuration's locale; starting the
        // startup activity again makes the app pick up the new language and upload the
        // registration anew.
        RuntimeEnvironment.setQualifiers("fr");
        AppRun.start(startup.getIntent());
        AppRun.until(() -> uploads(devices, uploaded).size() > 0, 5000);
        assertEquals("fr", kit.getCurrentLanguage());
        JsonObject refreshed = uploads(devices, uploaded).get(0);
        // The refreshed upload carries the token the push manager holds; an upload without a token
        // reads as null.
        assertEquals(kit.getPushNotificationManager().getRegistrationId(), refreshed.has("push_token") ? refreshed.get("push_token").getAsString() : null);
    }

    @Test
    public void aPushShowsAPopupOnTheMainScreenOrElseANotificationThatOpensItsAction() throws Exception {
        start(null);
        Application app = main.getApplication();
        // While main is in the foreground, the alert shows as a popup whose positive button opens
        // its action, here the schedule.
        push(app, alert("Qualifying starts now", null));
        AppRun.until(() -> AppRun.dialogMessage() != null, 5000);
        assertEquals("Qualifying starts now", AppRun.dialogMessage());
        answer(DialogInterface.BUTTON_POSITIVE);
        AppRun.until(() -> texts().contains("PRACTICE 1"), 5000);
        assertNotNull(find(ScheduleFragment.class));

        // Paused and stopped, main is no longer in the foreground, so the same kind of push
        // becomes a system notification instead.
        mainController.pause().stop();
        push(app, alert("The race is on", null));
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        AppRun.until(() -> shadowOf(manager).size() > 0, 5000);
        // The notification is read under id 1.
        Notification notification = shadowOf(manager).getNotification(1);
        assertEquals("The race is on", shadowOf(notification).getContentText());
        // The notification's content intent is started as an activity, which opens the push's
        // action on a new main screen.
        Activity opened = AppRun.start(shadowOf(notification.contentIntent).getSavedIntent());
        AppRun.until(() -> AppRun.texts(opened).contains("PRACTICE 1"), 8000);
        assertNotNull(find(opened.getFragmentManager(), ScheduleFragment.class));
    }

    @Test
    public void pushPayloadsGiveTheirActionOrHomeAndOnlyMessagesWithAnActionAreShown() throws Exception {
        Application app = AppRun.launch().getApplication();
        // The action comes from the "a" extra: its "t" field gives the template and the "e"
        // object's numbers become integer arguments.
        Action chat = DeviceRegistration.parseAction(alert("x", "{\"t\":\"guestAssistMessage\",\"e\":{\"thread_id\":7,\"event_channel_id\":2}}"));
        assertEquals("guestAssistMessage", chat.getActionTemplate());
        assertEquals(7, chat.getArguments().getInt("thread_id"));
        assertEquals(2, chat.getArguments().getInt("event_channel_id"));
        // Without an "e" object, or when "a" is not JSON, the action falls back to the home
        // template.
        assertEquals("home", DeviceRegistration.parseAction(alert("x", "{\"t\":\"schedule\"}")).getActionTemplate());
        assertEquals("home", DeviceRegistration.parseAction(alert("x", "schedule")).getActionTemplate());

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // A bundle with neither type nor action, and an alert marked as deleted messages, must
        // both post no notification.
        Bundle plain = new Bundle();
        plain.putString("title", "No action");
        push(app, plain);
        Bundle deleted = alert("Deleted", null);
        deleted.putString("message_type", "deleted_messages");
        push(app, deleted);
        assertEquals(0, shadowOf(manager).size());
        // A valid alert posts one, so the earlier count of 0 was not only a matter of time.
        push(app, alert("Gates open", null));
        AppRun.until(() -> shadowOf(manager).size() > 0, 5000);
        assertEquals("Gates open", shadowOf(shadowOf(manager).getNotification(1)).getContentText());
    }

    @Test
    public void unreadRepliesCountAfterTheLastReadTimeOfTheirOwnThread() throws Exception {
        GuestAssistTracker tracker = ((FansApplication) AppRun.launch().getApplication()).getFansKit().getGuestAssistThreadManager();
        // An order entry's template: order id, its thread id (0 for none) and its messages' times.
        String order = "{content: {id: %d, order_items: [], transactionCreatedTime: '10:00'}, thread_id: %d, messagesCreatedAtTimeArray: [%s]}";
        EventChannel[] channels = new Gson().fromJson(("[{id: 1, thread_id: 5, messagesCreatedAtTimeArray: ['10:00', '10:05', '10:10']},"
                + " {id: 2, metadata_type: 'orders', metadata: [" + String.format(order, 9, 6, "'10:00', '10:05'") + ", " + String.format(order, 10, 0, "'10:00'")
                + "]}]").replaceAll("(\\d\\d:\\d\\d)", "2026-12-20T$1:00.000Z"), EventChannel[].class);
        for (EventChannel channel : channels) {
            // Each channel is formatted before the tracker gets it, as the app does with loaded
            // channels.
            channel.doExtraFormatting();
        }
        // Channels are set before the threads are loaded, since loading works from the channels it
        // holds.
        tracker.setChannels(channels);
        tracker.loadAllThreads();
        // never read: every message; an order without a thread: none
        assertEquals(3, tracker.countUnread(channels[0]));
        // Order 9's two messages count; order 10 has no thread, so its message adds none.
        assertEquals(2, tracker.countUnread(channels[1]));
        // Reading thread 5 at 10:01 leaves only the messages at 10:05 and 10:10 unread, so the
        // count drops from 3 to 2.
        tracker.saveLastReadDate(5, Date.from(Instant.parse("2026-12-20T10:01:00Z")));
        assertEquals(2, tracker.countUnread(channels[0]));

        // a live reply counts for its own thread only
        Message reply = new Gson().fromJson("{text: 'Ready', published_at: '2026-12-20T10:20:00.000Z', created_at: '2026-12-20T10:20:00.000Z',"
                + " action: {template: 'guestAssistMessage', extra_parameters: {thread_id: 6, event_channel_id: 2}}}", Message.class);
        reply.doExtraFormatting();
        // The reply names thread 6 of channel 2, so channel 2 rises from 2 to 3 while channel 1
        // stays at 2.
        tracker.recordMessage(reply);
        assertEquals(3, tracker.countUnread(channels[1]));
        assertEquals(2, tracker.countUnread(channels[0]));
    }

    /** The list row that shows the text. */
    private static View rowOf(View list, String text) {
        // found.get(0) throws when no view in the list holds the text, so a missing message fails
        // the test at this point.
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        list.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        View view = found.get(0);
        // Walks up from the matched text view until its parent is the list, giving the row itself
        // to click.
        while (!(view.getParent() instanceof ListView)) {
            view = (View) view.getParent();
        }
        return view;
    }
}
