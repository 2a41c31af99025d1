/*
 * Tests drive the ticket flows from a guest's main screen: scanning with the camera view, manual
 * entry, the ticket screens and the profile tabs. guestMain keeps the main screen's controller so
 * that backToMain and recreate can drive its lifecycle. newTicket adds uniquely numbered copies of
 * seed tickets so that each redeem meets a ticket not used before, and settle takes those copies
 * out after every test. popup waits for a dialog and ok taps its positive button, always in that
 * order, because ok acts on whichever alert dialog is the latest.
 */
package com.cyvivex.formula1;

import android.app.Activity;
import android.app.Fragment;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;

import com.cyvivex.fanskit.activities.FansMainActivity;
import com.cyvivex.fanskit.fragments.home.HomeFragment;
import com.cyvivex.fanskit.fragments.profile.TicketsTabPageFragment;
import com.cyvivex.fanskit.activities.WebViewActivity;
import com.cyvivex.fanskit.activities.ticket.ManualTicketEntryActivity;
import com.cyvivex.fanskit.activities.ticket.ScanTicketActivity;
import com.cyvivex.fanskit.barcodescanner.zbar.BarcodeFormat;
import com.cyvivex.fanskit.barcodescanner.zbar.ZBarScannerView;
import com.cyvivex.fanskit.models.Action;
import com.cyvivex.formula1.activity.profile.TicketActivity;
import com.cyvivex.formula1.fragment.profile.TicketingPeriodsTabPageFragment;
import com.cyvivex.formula1.fragment.ticket.TicketFragment;

import java.text.SimpleDateFormat;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.function.BooleanSupplier;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Tickets: scan, manual entry, view a ticket, my tickets, ticketing periods, ticket required. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class TicketsTest {

    /**
     * guestMain sets this, and only code that runs after guestMain uses it.
     */
    private ActivityController<? extends Activity> mainController;
    /**
     * These are the seed copies this test added; settle removes them.
     */
    private final List<JsonElement> added = new ArrayList<>();
    /**
     * The counter is static, so numbers keep growing across the tests in the class, and a copy
     * never repeats an earlier number even if a removal is missed. For example, the first call
     * with "F1-0001" gives "F1-0001-1", and a later call with "F1-0002" gives "F1-0002-2".
     */
    private static int count;

    /** A ticket new to the stand-in: a copy of the seed's ticket with that number, under a number of its own. */
    private String newTicket(String seedNumber) throws Exception {
        // The seed's tickets array is changed in place, so the copy is there for the requests that
        // follow.
        JsonArray tickets = AppRun.backend().seed().getAsJsonArray("tickets");
        for (JsonElement ticket : tickets) {
            // The match is on external_id. When no seed ticket has that number, the AssertionError
            // below names the number.
            if (seedNumber.equals(ticket.getAsJsonObject().get("external_id").getAsString())) {
                JsonObject copy = ticket.getAsJsonObject().deepCopy();
                // The pre-increment makes the first suffix 1.
                copy.addProperty("external_id", seedNumber + "-" + ++count);
                tickets.add(copy);
                added.add(copy);
                return copy.get("external_id").getAsString();
            }
        }
        throw new AssertionError(seedNumber);
    }

    /** Lets requests still under way land in this test, not the next, and takes the test's tickets out of the seed. */
    @After
    public void settle() throws Exception {
        // One second of app time lets late responses arrive while this test's state is still in
        // place.
        AppRun.run(1000);
        // JsonArray.remove takes out an element equal to the copy, and each copy's unique number
        // keeps the seed's own tickets from matching.
        added.forEach(AppRun.backend().seed().getAsJsonArray("tickets")::remove);
    }

    /** Skips the welcome screen; returns the main screen as a guest. */
    private Activity guestMain() throws Exception {
        Activity startup = AppRun.launch();
        // as on Android, unbinding a service does not report it disconnected
        shadowOf(startup.getApplication()).setUnbindServiceCallsOnServiceDisconnected(false);
        AppRun.run(2500);
        startup.findViewById(R.id.f1_skip_button).performClick();
        Intent intent = shadowOf(startup).getNextStartedActivity();
        // The main screen is built through a controller rather than AppRun.start, so its lifecycle
        // can be driven later.
        mainController = Robolectric.buildActivity(FansMainActivity.class, intent).setup();
        Activity main = mainController.get();
        // "Ticket not available" shows once the home screen has loaded for a guest without a
        // ticket.
        until(() -> AppRun.texts(main).contains("Ticket not available"));
        return main;
    }

    /** A guest who has scanned a ticket for the current period from the home ticket layer; returns the main screen. */
    private Activity guestWithTicket() throws Exception {
        Activity main = guestMain();
        // The scan's boolean result is not checked here; the popup is waited for and dismissed so
        // the main screen is left in front.
        camera(scanFromHome(main)).scan(newTicket("F1-0001"), BarcodeFormat.QRCODE);
        popup();
        ok();
        return main;
    }

    /** The main screen comes back to the front after another screen. */
    private void backToMain() throws Exception {
        // This is the full stop-and-restart sequence of coming back from another activity, so the
        // main screen reloads as it would on a device.
        mainController.pause().stop().restart().start().resume();
    }

    /** Pulls the home ticket layer open; returns the scan screen it starts. */
    private static Activity scanFromHome(Activity main) throws Exception {
        // Tapping the layer only records the scan activity's start. The test checks its class and
        // then starts it.
        main.findViewById(R.id.sliding_layer).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(ScanTicketActivity.class.getName(), intent.getComponent().getClassName());
        return AppRun.start(intent);
    }

    /** Lets the app run until the condition holds, at most twenty seconds. */
    private static void until(BooleanSupplier condition) throws Exception {
        // 100 waits of 200 ms make the twenty-second limit. The condition is tested before each
        // wait, so a condition that already holds costs no time, and it is read once more for the
        // final assertion.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            AppRun.run(200);
        }
        assertTrue(condition.getAsBoolean());
    }

    private static ZBarScannerView camera(Activity scan) {
        // The scanner view is taken as the first child of the preview container, and the cast
        // fails if another view is there.
        return (ZBarScannerView) ((ViewGroup) scan.findViewById(R.id.cameraPreview)).getChildAt(0);
    }

    /** Waits for a popup; returns its message. */
    private static String popup() throws Exception {
        // dialogMessage stays null until a dialog is shown.
        until(() -> AppRun.dialogMessage() != null);
        return AppRun.dialogMessage();
    }

    private static void ok() throws Exception {
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // 300 ms lets the button's handler and what it starts run.
        AppRun.run(300);
    }

    /** Taps the drawer row whose action has the template, once the rows are there. */
    private static void drawer(Activity main, String template) throws Exception {
        AppRun.drawer(main, template);
        // 500 ms lets the fragment the row opens begin loading.
        AppRun.run(500);
    }

    /** The weekend pass's ticket texts: the day and date of the period's start as the stand-in moved it, then the seat, each value under its label. */
    private static List<String> passTicket() throws Exception {
        // moved shifts the seed timestamp the same way the backend shifts it. SimpleDateFormat
        // uses the default time zone and locale, so "EEEE" gives the weekday name and "MMMM d,
        // yyyy" gives month, day and year, both uppercased as the layout shows them.
        Date start = Date.from(Instant.parse(AppRun.backend().moved("2026-12-18T08:00:00.000Z")));
        return List.of(new SimpleDateFormat("EEEE").format(start).toUpperCase(), new SimpleDateFormat("MMMM d, yyyy").format(start).toUpperCase(), "Grandstand", "Main", "Section", "A", "Row", "12", "Seat", "7");
    }

    @Test
    public void scanFromTheHomeTicketLayerRedeemsForTheCurrentPeriodAndTheLayerShowsTheTicket() throws Exception {
        Activity main = guestMain();
        Activity scan = scanFromHome(main);
        // The home layer scans for the current period, id 1.
        assertEquals(1, scan.getIntent().getIntExtra("ticketing-period-id", -1));
        // A QR code that is a URL with "?bc=" is redeemed by the number after it, and scan returns
        // true for an accepted code.
        assertTrue(camera(scan).scan("https://tickets.example/t?bc=" + newTicket("F1-0001"), BarcodeFormat.QRCODE));
        assertEquals(scan.getString(R.string.fe_future_scan_success), popup());
        ok();
        // Success finishes the scan screen with RESULT_OK, which makes the home layer reload.
        assertTrue(scan.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(scan).getResultCode());

        backToMain();
        until(() -> AppRun.find(main.getFragmentManager(), TicketFragment.class) != null);
        View layer = main.findViewById(R.id.ticket_layout);
        assertEquals(passTicket(), AppRun.texts(layer));
        // Inside the home layer the bottom margin is hidden, while TicketActivity shows it.
        assertEquals(View.GONE, layer.findViewById(R.id.bottom_margin).getVisibility());
    }

    @Test
    public void ticketingPeriodsShowSeatsOrScanAndBuyAndOpenTheTicket() throws Exception {
        Activity main = guestWithTicket();
        drawer(main, "profile");
        until(() -> AppRun.find(main.getFragmentManager(), TicketingPeriodsTabPageFragment.class) != null);
        ListView list = AppRun.find(main.getFragmentManager(), TicketingPeriodsTabPageFragment.class).getView().findViewById(R.id.tickets_list_view);
        // The seed has two ticketing periods: the weekend pass the guest now holds, and Sunday
        // only, which has no ticket yet.
        until(() -> list.getChildCount() == 2);
        assertEquals(List.of("RACE WEEKEND PASS", "Grandstand Main, Section A, Row 12, Seat 7"), AppRun.texts(list.getChildAt(0)));
        assertEquals(List.of("SUNDAY ONLY", "Scan ticket", "Buy tickets"), AppRun.texts(list.getChildAt(1)));

        // Tapping a row that has a seat opens TicketActivity for that ticket.
        list.performItemClick(list.getChildAt(0), 0, 0);
        Activity ticket = AppRun.start(shadowOf(main).getNextStartedActivity());
        assertTrue(ticket instanceof TicketActivity);
        assertEquals(passTicket(), AppRun.texts(ticket.findViewById(R.id.ticketContainer)));
        assertEquals(View.VISIBLE, ticket.findViewById(R.id.bottom_margin).getVisibility());

        list.getChildAt(1).findViewById(R.id.buy_ticket_button).performClick();
        Intent buy = shadowOf(main).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), buy.getComponent().getClassName());
        // The buy link is the backend URL with "/buy" appended.
        assertEquals(AppRun.backend().url() + "/buy", buy.getStringExtra("url"));

        list.getChildAt(1).findViewById(R.id.scan_ticket_button).performClick();
        Activity scan = AppRun.start(shadowOf(main).getNextStartedActivity());
        // Scanning from the second row carries that row's period, id 2.
        assertEquals(2, scan.getIntent().getIntExtra("ticketing-period-id", -1));
        // A copy of F1-0002 is the ticket for the Sunday period, seated at the Hairpin.
        camera(scan).scan(newTicket("F1-0002"), BarcodeFormat.QRCODE);
        popup();
        ok();
        backToMain();
        // The list reloads only after the main screen comes back to the front.
        until(() -> AppRun.texts(list).contains("Grandstand Hairpin, Section C, Row 3, Seat 21"));
        assertEquals(List.of("SUNDAY ONLY", "Grandstand Hairpin, Section C, Row 3, Seat 21"), AppRun.texts(list.getChildAt(1)));
    }

    @Test
    public void scanFromUpcomingEventsValidatesForTheCardsEvent() throws Exception {
        Activity main = guestMain();
        drawer(main, "upcoming");
        until(() -> main.findViewById(R.id.upcoming_events_list_view) != null);
        // the race's card, in the tab of its month as the stand-in moved its date
        int month = AppRun.month("2026-12-20T13:00:00.000Z");
        ViewGroup card = AppRun.month(main, month).findViewById(R.id.upcoming_events_list_view);
        until(() -> card.getChildCount() > 0);
        card.getChildAt(0).findViewById(R.id.scan_ticket_button).performClick();
        Activity scan = AppRun.start(shadowOf(main).getNextStartedActivity());
        // Scans from an event card carry no period, so the extra falls back to -1, and the ticket
        // is checked against the card's event.
        assertEquals(-1, scan.getIntent().getIntExtra("ticketing-period-id", -1));
        // I25 is accepted here as well as QR.
        assertTrue(camera(scan).scan(newTicket("F1-0002"), BarcodeFormat.I25));
        assertEquals(scan.getString(R.string.fe_future_scan_success), popup());
        ok();
        assertEquals(Activity.RESULT_OK, shadowOf(scan).getResultCode());

        // the type filter comes back in the server's order when the screen is recreated
        Activity again = mainController.recreate().get();
        View types = AppRun.month(again, month).findViewById(R.id.upcoming_events_types_layout);
        assertEquals(List.of(main.getString(R.string.fe_upcoming_all_events), "Racing", "Concerts"), AppRun.texts(types));
    }

    @Test
    public void scannedCodesFollowTheFormatAndBcRulesAndErrorsResumeTheCamera() throws Exception {
        Activity scan = scanFromHome(guestMain());
        ZBarScannerView camera = camera(scan);
        // An empty code gives the invalid-number popup.
        camera.scan("", BarcodeFormat.I25);
        assertEquals(scan.getString(R.string.fe_invalid_ticket_number_error_message), popup());
        // While that popup is open the camera is paused, so this scan returns false; after ok,
        // scans are accepted again.
        assertFalse(camera.scan("F1-0001", BarcodeFormat.QRCODE));
        ok();
        // a primary-format code goes whole, "?bc=" and all
        assertTrue(camera.scan("x?bc=F1-0001", BarcodeFormat.I25));
        assertEquals("This ticket number is not valid for the event", popup());
        ok();
        // nothing after "?bc=": an invalid number
        assertTrue(camera.scan("F1-0001?bc=", BarcodeFormat.CODE39));
        assertEquals(scan.getString(R.string.fe_invalid_ticket_number_error_message), popup());
        ok();
        // F1-0002 is a real ticket, but it belongs to period 2, not to period 1 that the home
        // layer passed.
        assertTrue(camera.scan("https://tickets.example/t?bc=F1-0002", BarcodeFormat.CODE39));
        assertEquals("This ticket is not for the chosen ticketing period", popup());
        // Errors leave the scan screen open.
        assertFalse(scan.isFinishing());
    }

    @Test
    public void enterTheTicketNumberByHand() throws Exception {
        Activity scan = scanFromHome(guestMain());
        scan.findViewById(R.id.enterTicketManuallyButton).performClick();
        Intent intent = shadowOf(scan).getNextStartedActivity();
        assertEquals(ManualTicketEntryActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(1, intent.getIntExtra("ticketing-period-id", -1));
        Activity manual = AppRun.start(intent);
        EditText number = manual.findViewById(R.id.ticket_number_edit_text);
        // Sending an empty number does nothing: no request is made and no popup appears.
        number.onEditorAction(EditorInfo.IME_ACTION_SEND);
        AppRun.run(1000);
        assertNull(AppRun.dialogMessage());
        // F1-9999 is not in the seed, so the backend rejects it.
        number.setText("F1-9999");
        number.onEditorAction(EditorInfo.IME_ACTION_SEND);
        assertEquals("This ticket number is not valid for the event", popup());
        ok();
        number.setText(newTicket("F1-0001"));
        number.onEditorAction(EditorInfo.IME_ACTION_SEND);
        assertEquals(manual.getString(R.string.fe_future_scan_success), popup());
        ok();
        assertEquals(Activity.RESULT_OK, shadowOf(manual).getResultCode());
        // Robolectric does not deliver results, so the manual screen's result is handed to the
        // scan screen by hand, and the scan screen then finishes with the same code.
        shadowOf(scan).receiveResult(intent, Activity.RESULT_OK, null);
        assertTrue(scan.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(scan).getResultCode());
    }

    @Test
    public void theFlashTogglesOnlyWhereTheCameraHasOne() throws Exception {
        Activity main = guestMain();
        Activity scan = scanFromHome(main);
        // Robolectric reports no flash by default, so the button is hidden.
        assertEquals(View.GONE, scan.findViewById(R.id.flashButton).getVisibility());
        shadowOf(main.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_FLASH, true);
        // The feature is read when the screen starts, so the scan screen is started again after it
        // is set.
        scan = AppRun.start(scan.getIntent());
        scan.findViewById(R.id.flashButton).performClick();
        assertTrue(camera(scan).getFlash());
        scan.findViewById(R.id.flashButton).performClick();
        assertFalse(camera(scan).getFlash());
    }

    @Test
    public void aGuestWhoDoesNotLogInIsSentHomeFromTheTicketsTab() throws Exception {
        Activity main = guestMain();
        drawer(main, "profile");
        // For a guest, the profile row asks for a login first, and the negative button sends the
        // guest back home.
        assertEquals(main.getString(R.string.fe_login_required_message), popup());
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        until(() -> AppRun.find(main.getFragmentManager(), HomeFragment.class) != null);
    }

    @Test
    public void myTicketsInTheLibraryProfileListTheTicketAndOpenIt() throws Exception {
        Activity main = guestWithTicket();
        // ActionNavigator resolves "profile" to the library's profile fragment, with its own
        // tickets tab, which the app's drawer row does not open.
        com.cyvivex.fanskit.navigation.ActionNavigator library = new com.cyvivex.fanskit.navigation.ActionNavigator();
        Fragment profile = library.resolve((FansMainActivity) main, new Action("profile", (Bundle) null), null).getFragment();
        main.getFragmentManager().beginTransaction().replace(R.id.fe_main_activity_content_layout, profile).commit();
        until(() -> AppRun.find(main.getFragmentManager(), TicketsTabPageFragment.class) != null);
        ListView list = AppRun.find(main.getFragmentManager(), TicketsTabPageFragment.class).getView().findViewById(R.id.tickets_list_view);
        until(() -> list.getChildCount() == 1);
        // The ticket row is drawn at full opacity, and no buy text is shown, because the guest
        // holds a ticket.
        assertEquals(1f, list.getChildAt(0).getAlpha(), 0f);
        assertFalse(AppRun.texts(list).contains(main.getString(R.string.fe_ticket_buy)));
        list.performItemClick(list.getChildAt(0), 0, 0);
        Intent intent = shadowOf(main).getNextStartedActivity();
        // The row passes the ticket's event id, 1, as its extra.
        assertEquals(1, intent.getIntExtra("event_id", 0));
        Action action = new Action("ticket", intent.getExtras());
        // The library's "ticket" action gives the ticket screen's intent, and the row's extras are
        // copied onto it.
        Intent view = library.resolve((FansMainActivity) main, action, null).getIntent().putExtras(intent.getExtras());
        Activity ticket = AppRun.start(view);
        until(() -> AppRun.texts(ticket).contains("SECTION A, ROW 12, SEAT 7"));
    }

    @Test
    public void aTicketRequiredAnswerAsksForAScanAndRetries() throws Exception {
        Activity main = guestMain();
        // A ticket screen opened for event 1 by a guest with no ticket gets a ticket-required
        // answer, and ok on that popup starts a scan.
        Intent view = new com.cyvivex.fanskit.navigation.ActionNavigator().resolve((FansMainActivity) main, new Action("ticket", (Bundle) null), null).getIntent();
        Activity ticket = AppRun.start(view.putExtra("event_id", 1));
        assertEquals(ticket.getString(R.string.fe_ticket_required_message), popup());
        ok();
        Intent intent = shadowOf(ticket).getNextStartedActivity();
        Activity scan = AppRun.start(intent);
        camera(scan).scan(newTicket("F1-0001"), BarcodeFormat.QRCODE);
        popup();
        ok();
        // The scan's real result code is handed back to the ticket screen, which then retries and
        // shows the seat.
        shadowOf(ticket).receiveResult(intent, shadowOf(scan).getResultCode(), null);
        until(() -> AppRun.texts(ticket).contains("SECTION A, ROW 12, SEAT 7"));
    }

    @Test
    public void withoutTicketingPeriodsTheTicketsTabSaysSo() throws Exception {
        Activity main = guestWithTicket();
        // The seed is shared with later tests, so the original periods are kept and restored in
        // finally.
        JsonArray periods = AppRun.backend().seed().getAsJsonArray("ticketing_periods");
        AppRun.backend().seed().add("ticketing_periods", new JsonArray());
        try {
            drawer(main, "profile");
            // 4000 ms gives the periods request time to return the empty list.
            AppRun.run(4000);
            View page = AppRun.find(main.getFragmentManager(), TicketingPeriodsTabPageFragment.class).getView();
            assertEquals(List.of(main.getString(R.string.fe_no_user_tickets)), AppRun.texts(page));
            // With no periods no adapter is set, and the page shows only the empty message.
            assertNull(((ListView) page.findViewById(R.id.tickets_list_view)).getAdapter());
        } finally {
            AppRun.backend().seed().add("ticketing_periods", periods);
        }
    }
}
