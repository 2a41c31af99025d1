/*
 * Runs the whole app under Robolectric against a test backend reached through AppRun, and checks
 * the venue map screens, the proximity service's promotions and the analytics uploads. Each test
 * sets up users and tickets with AppRun.backend() and reaches the main screen through main(),
 * which walks the startup and login activities. It then opens a screen with drawer() or a direct
 * fragment transaction. Assertions read views, saved instance state, shadowed system services and
 * the analytics calls the backend recorded. sentEvents() flattens those calls into "type:source"
 * strings, counted from an index taken before the action under test.
 */
package com.cyvivex.formula1;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.bluetooth.BluetoothAdapter;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import com.c.a.c_2;
import com.cyvivex.fanskit.activities.FansMainActivity;
import com.cyvivex.fanskit.components.AnchorLayout;
import com.cyvivex.fanskit.fragments.venuemap.VenueMapFilters;
import com.cyvivex.fanskit.models.Action;
import com.cyvivex.fanskit.models.Ticket;
import com.cyvivex.fanskit.models.venuemap.CoordinatePosition;
import com.cyvivex.fanskit.models.venuemap.LocationBoundingBox;
import com.cyvivex.fanskit.models.venuemap.RelativePosition;
import com.cyvivex.fanskit.models.venuemap.SectionGroup;
import com.cyvivex.fanskit.models.venuemap.SectionHelper;
import com.cyvivex.fanskit.models.venuemap.VenueMap;
import com.cyvivex.fanskit.navigation.NavigationTarget;
import com.cyvivex.formula1.fragment.authentication.LoginFragment;
import com.cyvivex.formula1.fragment.venuemap.VenueMapTabFragment;
import com.cyvivex.formula1.fragment.venuemap.VenueMapsFragment;
import com.cyvivex.formula1.service.ProximityService;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;
import java.util.stream.Collectors;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Venue maps, friends on the map, proximity promotions, analytics. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class VenueTest {

    /**
     * Region identifier that the proximity test reports as in range; the expected zone events
     * carry it after the colon.
     */
    private static final String GATE = "b9407f30-f5f8-466e-aff9-25556b57fe6d";

    /** Starts the app and skips the welcome screen, or logs in after onLogin ran on the login page; the main screen. */
    private static Activity main(String email, Consumer<View> onLogin) throws Exception {
        // The startup activity comes first, and its skip or login button decides whether a guest
        // or a logged-in user reaches the main screen.
        Activity startup = AppRun.launch();
        AppRun.run(2500);
        // A null email means a guest, and onLogin is then never called, so a guest caller can pass
        // null for both, as the location settings test does.
        if (email == null) {
            startup.findViewById(R.id.f1_skip_button).performClick();
            return started(startup);
        }
        startup.findViewById(R.id.f1_login_button).performClick();
        // The login button starts the welcome activity, and its intent is kept so that the same
        // intent can be answered with a result at the end.
        Intent welcomeIntent = shadowOf(startup).getNextStartedActivity();
        Activity welcome = AppRun.start(welcomeIntent);
        AppRun.run(500);
        View login = find(welcome, LoginFragment.class).getView();
        // onLogin runs on the login page before the credentials are typed and submitted, so
        // anything it taps happens ahead of the login itself; the analytics test relies on that
        // order. Every user in these tests is created with the password typed below.
        onLogin.accept(login);
        ((TextView) login.findViewById(R.id.user_email_edit_text)).setText(email);
        ((TextView) login.findViewById(R.id.user_password_edit_text)).setText("secret1");
        login.findViewById(R.id.login_button).performClick();
        AppRun.run(1500);
        // The welcome intent is answered with RESULT_OK before started() reads the next activity
        // that the startup screen asked to start.
        shadowOf(startup).receiveResult(welcomeIntent, Activity.RESULT_OK, null);
        return started(startup);
    }

    private static Activity started(Activity from) throws Exception {
        // Takes the next activity the given one asked to start, starts it through AppRun.start and
        // calls AppRun.run(3000) before handing it back.
        Activity activity = AppRun.start(shadowOf(from).getNextStartedActivity());
        AppRun.run(3000);
        return activity;
    }

    /**
     * Returns the first fragment of the activity's framework fragment manager that is an instance
     * of type, cast to it; child fragments of nested managers are not searched.
     */
    private static <T extends Fragment> T find(Activity activity, Class<T> type) {
        for (Fragment fragment : activity.getFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        // No match fails the test with the simple class name, so find also serves as an assertion
        // that a screen is showing, as in promotionsAsNotificationOrPopup.
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Taps the drawer row with the given template. */
    private static void drawer(Activity activity, String template) throws Exception {
        AppRun.drawer(activity, template);
        AppRun.run(3000);
    }

    /**
     * A logged-in user with a linked friend: the friend's marker must sit at relative 0.65, 0.62
     * on the picture, and the user's marker at the centre once a location inside the bounding box
     * arrives.
     */
    @Test
    public void venueMapWithFriendsAndPosition() throws Exception {
        AppRun.backend().addUser("map@example.com", "secret1");
        AppRun.backend().linkFacebook("map@example.com", "10000002");
        Activity activity = main("map@example.com", login -> { });
        LocationManager locationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        drawer(activity, "venueMap");

        // the SVG map from the stand-in with the friend's marker where the ticket's location puts it
        VenueMapTabFragment tab = find(activity, VenueMapTabFragment.class);
        AnchorLayout map = (AnchorLayout) tab.getView().findViewById(R.id.svg_anchor_layout);
        assertNotNull(map.getBackgroundView());
        View friend = map.getAnchor("50");
        assertEquals(View.VISIBLE, friend.getVisibility());
        assertCentre(map, friend, 0.65f, 0.62f);

        // the user's position within the map's bounding box: its centre
        Location location = new Location(LocationManager.GPS_PROVIDER);
        // Latitude 43.73, longitude 7.42 is expected to land at the middle of the map, 0.5 by 0.5.
        location.setLatitude(43.73);
        location.setLongitude(7.42);
        shadowOf(locationManager).simulateLocation(location);
        AppRun.run(500);
        assertCentre(map, map.getAnchor("map-user-position"), 0.5f, 0.5f);

        // an icon filter (Food) highlights its SVG group and dims; the friends filter (last) hides friends' markers
        ViewGroup filters = (ViewGroup) activity.findViewById(R.id.filters_layout);
        View food = filters.getChildAt(0);
        food.performClick();
        // A selected icon filter drops to half opacity.
        assertEquals(0.5f, food.getAlpha(), 0f);
        Bundle state = new Bundle();
        tab.onSaveInstanceState(state);
        // The saved SVG must contain a g element with id food that also carries a stroke
        // attribute. (?s) lets the dot span newlines in the markup, and the saved string is the
        // failure message so that it shows on failure.
        assertTrue(state.getString("saved-svg"), state.getString("saved-svg").matches("(?s).*<g [^>]*id=\"food\"[^>]*stroke=.*"));
        // Index 2 is the friends filter; hiding leaves the marker INVISIBLE rather than GONE.
        filters.getChildAt(2).performClick();
        assertEquals(View.INVISIBLE, friend.getVisibility());
    }

    @Test
    public void locationSettingsOfferedOnceWhenProvidersAreOff() throws Exception {
        Activity main = main(null, null);
        LocationManager locationManager = (LocationManager) main.getSystemService(Context.LOCATION_SERVICE);
        // Both providers are off before the venue map opens, so no location source is available to
        // it.
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(locationManager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        drawer(main, "venueMap");

        // a guest sees the maps (friends need a login: no error); the settings are offered once, not on recreation
        VenueMapsFragment maps = find(main, VenueMapsFragment.class);
        assertNotNull(find(main, VenueMapTabFragment.class).getView().findViewById(R.id.svg_anchor_layout));
        // The dialog fragment is found by its tag; its message and positive button are then
        // checked on the latest alert dialog.
        assertNotNull(main.getFragmentManager().findFragmentByTag("locationSettingsDialogFragment"));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(main.getString(R.string.fe_location_settings_popup_message), String.valueOf(shadowOf(dialog).getMessage()));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRun.run(100);
        // The positive button must start the system location source settings screen.
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(main).getNextStartedActivity().getAction());
        Bundle state = new Bundle();
        maps.onSaveInstanceState(state);
        // Reading the flag from onSaveInstanceState covers recreation without recreating the
        // activity.
        assertFalse(state.getBoolean("location-settings"));
    }

    /** Bluetooth LE on, then the app launched again: that launch starts the proximity service. */
    private static ServiceController<ProximityService> proximityAtLaunch(String... regionsInRange) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // No service may have been started yet, so the one taken below is the one this launch
        // started.
        assertNull(shadowOf(app).getNextStartedService());
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH, true);
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        // The in-range regions are passed on before the launch, so they are in place when the
        // service below first runs.
        c_2.setRegionsInRange(regionsInRange);
        AppRun.start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        // The service is built from the very intent the launch started, then created and given one
        // start command with flags 0 and start id 1.
        ServiceController<ProximityService> service = Robolectric.buildService(ProximityService.class, shadowOf(app).getNextStartedService());
        service.create().startCommand(0, 1);
        AppRun.run(2000);
        return service;
    }

    /**
     * Builds the same "type:source" form that sentEvents produces, from two string resources, so
     * expected events follow the resource values.
     */
    private static String event(Context context, int type, int source) {
        return context.getString(type) + ":" + context.getString(source);
    }

    /** "type:source" of the events the stand-in received in batches after the first since analytics calls. */
    private static List<String> sentEvents(int since) throws Exception {
        AppRun.run(1000);
        // The main looper is idled 31 seconds between two AppRun.run calls, so timers due within
        // that span fire before the backend's calls are read.
        ShadowLooper.idleMainLooper(31, TimeUnit.SECONDS);
        AppRun.run(1000);
        List<String> events = new ArrayList<>();
        List<JsonObject> analytics = AppRun.backend().analytics;
        // Only calls from index since onward count. Calls without an events array, such as session
        // calls, are skipped, and events keep the backend's order.
        for (JsonObject call : analytics.subList(since, analytics.size())) {
            if (call.has("events")) {
                for (JsonElement event : call.getAsJsonArray("events")) {
                    events.add(event.getAsJsonObject().get("type").getAsString() + ":" + event.getAsJsonObject().get("src").getAsString());
                }
            }
        }
        return events;
    }

    @Test
    public void promotionsAsNotificationOrPopup() throws Exception {
        Activity startup = AppRun.launch();
        // The index is taken after launch, so launch-time analytics calls are left out of the zone
        // counts.
        int since = AppRun.backend().analytics.size();
        // Two regions are in range: the gate and an id the app is not expected to know; only the
        // gate produces zone events below.
        ServiceController<ProximityService> service = proximityAtLaunch(GATE, "0000-unknown");

        // no main screen in front: the service posts the promotion as a notification that opens its action
        NotificationManager manager = (NotificationManager) startup.getSystemService(Context.NOTIFICATION_SERVICE);
        // With only the startup activity running, exactly one notification, id 1, is expected.
        assertEquals(1, shadowOf(manager).size());
        Notification notification = shadowOf(manager).getNotification(1);
        assertEquals("Welcome to the circuit!", shadowOf(notification).getContentText());
        // The notification's content intent is replayed by hand, and it must open
        // VenueMapsFragment.
        Activity main = AppRun.start(shadowOf(notification.contentIntent).getSavedIntent());
        AppRun.run(3000);
        find(main, VenueMapsFragment.class);
        // Notifications are cleared so that the count of 0 later shows that the second entry used
        // a popup.
        manager.cancelAll();

        // the next scan round no longer hears the gate: the zone is left; the round after hears it again, and the
        // main screen in front shows the promotion in a popup instead
        c_2.setRegionsInRange();
        // 121 seconds of looper time with nothing in range, then another 121 seconds with the
        // gate, give one exit and a second entry.
        ShadowLooper.idleMainLooper(121, TimeUnit.SECONDS);
        c_2.setRegionsInRange(GATE);
        ShadowLooper.idleMainLooper(121, TimeUnit.SECONDS);
        AppRun.run(500);
        assertEquals(0, shadowOf(manager).size());
        AlertDialog popup = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Welcome to the circuit!", String.valueOf(shadowOf(popup).getMessage()));
        popup.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRun.run(1000);
        // The popup's positive button must put VenueMapsFragment into the main content layout.
        assertEquals(VenueMapsFragment.class, main.getFragmentManager().findFragmentById(R.id.fe_main_activity_content_layout).getClass());

        // zones entered and left are logged for the known device only
        String enter = startup.getString(R.string.f1_analytics_event_type_zone_enter) + ":" + GATE;
        // The zone events since launch must be enter, exit, enter, all for GATE; the unknown
        // region adds none.
        assertEquals(List.of(enter, startup.getString(R.string.f1_analytics_event_type_zone_exit) + ":" + GATE, enter),
                sentEvents(since).stream().filter(event -> event.contains("zone")).collect(Collectors.toList()));

        // a stopped service scans no more: the gate, now out of range, is not reported left
        service.destroy();
        c_2.setRegionsInRange();
        ShadowLooper.idleMainLooper(121, TimeUnit.SECONDS);
        assertEquals(3, sentEvents(since).stream().filter(event -> event.contains("zone")).count());
    }

    @Test
    public void fanskitVenueMapLevelsWithFriends() throws Exception {
        AppRun.backend().addUser("levels@example.com", "secret1");
        AppRun.backend().addTicket("levels@example.com", "F1-0001");
        AppRun.backend().linkFacebook("levels@example.com", "10000003");
        Activity main = main("levels@example.com", login -> { });
        int since = AppRun.backend().analytics.size();
        // Resolves the venueMap action through ActionNavigator with no arguments and places the
        // target's fragment in the main content layout directly, without the drawer.
        NavigationTarget target = new com.cyvivex.fanskit.navigation.ActionNavigator().resolve((FansMainActivity) main, new Action("venueMap", (Bundle) null), null);
        main.getFragmentManager().beginTransaction().replace(R.id.fe_main_activity_content_layout, target.getFragment()).commit();
        AppRun.run(3000);

        // one web view per level over its html asset; the user's section is not a number, so the first level shows
        ViewPager levels = (ViewPager) main.findViewById(R.id.venue_map_view_pager);
        // Five pages, one per level.
        assertEquals(5, levels.getAdapter().getCount());
        assertEquals(0, levels.getCurrentItem());
        WebView page = (WebView) levels.getChildAt(0);
        String url = shadowOf(page).getLastLoadedUrl();
        assertEquals("file:///android_asset/venueMaps/section100.html", url);
        // Opening and closing the asset throws IOException if section100.html is not packaged, so
        // the loaded URL names a real file.
        main.getAssets().open("venueMaps/section100.html").close();

        // the page loaded and reports the layers it has through the bridge: the friend in section 105 is on this level
        shadowOf(page).getWebViewClient().onPageFinished(page, url);
        // Finishing the page makes the app ask the page, through the JavaScriptHandler bridge, for
        // the icon states of level 0.
        assertEquals("javascript:window.JavaScriptHandler.setIconsEnableState(getIconsEnabled(),0)", shadowOf(page).getLastLoadedUrl());
        // The reply is passed as one String array followed by the level, the two arguments the
        // bridge method receives.
        bridge(page, "setIconsEnableState", new String[]{"true", "false", "true", "true", "false"}, 0);
        View washrooms = main.findViewById(R.id.washrooms_view);
        // After the reply, washrooms shows at full opacity, restaurants at half, the friends icon
        // is clickable and the footer is visible.
        assertEquals(1f, washrooms.getAlpha(), 0f);
        assertEquals(0.5f, main.findViewById(R.id.restaurants_view).getAlpha(), 0f);
        assertTrue(main.findViewById(R.id.friends_view).isClickable());
        assertEquals(View.VISIBLE, main.findViewById(R.id.venue_map_footer_view).getVisibility());

        // a filter icon toggles its layer on the page and logs the tap
        washrooms.performClick();
        assertEquals("javascript:toggleVisibility('washrooms');", shadowOf(page).getLastLoadedUrl());
        assertEquals(Color.BLACK, ((TextView) washrooms.findViewById(R.id.icon_text_view)).getCurrentTextColor());
        // The tap must appear among the events sent since the screen opened, as a button event
        // with the washroom source.
        assertTrue(sentEvents(since).contains(event(main, R.string.fe_analytics_event_type_button, R.string.fe_analytics_source_id_venue_map_washroom_btn)));

        // a tapped friend's icon fills the panel
        bridge(page, "showUserPanelWithInformation", (Object) new String[]{"Ana Silva", "Section 105", "http://127.0.0.1/ana.png"});
        assertEquals(View.VISIBLE, main.findViewById(R.id.user_information_panel).getVisibility());
        assertEquals("Ana Silva", ((TextView) main.findViewById(R.id.user_name_text_view)).getText().toString());
    }

    /** Calls the app's JavaScript bridge as the page's script does. */
    private static void bridge(WebView page, String method, Object... args) throws Exception {
        Object bridge = shadowOf(page).getJavascriptInterface("JavaScriptHandler");
        // Every public method with the given name is invoked with the same arguments. A name with
        // no match calls nothing, and the test then fails on its later assertions.
        for (Method m : bridge.getClass().getMethods()) {
            if (m.getName().equals(method)) {
                m.setAccessible(true);
                // invoke throws if the arguments do not fit that method's parameters.
                m.invoke(bridge, args);
            }
        }
        AppRun.run(200);
    }

    @Test
    public void analyticsQueuedUntilASessionThenBatched() throws Exception {
        AppRun.backend().addUser("stats@example.com", "secret1");
        List<JsonObject> calls = AppRun.backend().analytics;
        int since = calls.size();
        // screen, tab and button events before the event is known are queued; then one session and a batch
        Activity main = main("stats@example.com", login -> {
            ((ViewPager) login.getRootView().findViewById(R.id.login_view_pager)).setCurrentItem(1);
            login.findViewById(R.id.forgot_login_info_button).performClick();
            // While the login page is in use, nothing has reached the backend yet.
            assertEquals(since, calls.size());
        });
        // After login, no call so far carries events; sentEvents then lets the queued events go
        // out.
        assertTrue(calls.subList(since, calls.size()).stream().noneMatch(call -> call.has("events")));
        List<String> events = sentEvents(since);
        // The first call after since is the session, and exactly one call carries a device field.
        assertEquals("session", calls.get(since).get("kind").getAsString());
        assertEquals(1, calls.subList(since, calls.size()).stream().filter(call -> call.has("device")).count());
        // The first four events keep the order in which they happened: the authentication screen,
        // the tab, the forgot button, then the login button tapped in main().
        assertEquals(List.of(event(main, R.string.fe_analytics_event_type_screen_change, R.string.fe_analytics_source_id_screen_name_authentication_screen),
                event(main, R.string.fe_analytics_event_type_tab_select, R.string.fe_analytics_source_id_tabs_authentication),
                event(main, R.string.fe_analytics_event_type_button, R.string.fe_analytics_source_id_login_forgot_btn),
                event(main, R.string.fe_analytics_event_type_button, R.string.fe_analytics_source_id_login_login_btn)), events.subList(0, 4));
    }

    @Test
    public void boundingBoxAndLevelRules() throws Exception {
        Activity activity = AppRun.launch();
        // a map turned a quarter turn, its corners given where they lie: corners, centre, a point north of the
        // centre (to the map's right) and one far outside, clamped
        VenueMap map = new Gson().fromJson("{\"mapping_coordinates\":{\"rotation_angle\":" + (Math.PI / 2)
                + ",\"lower_left\":{\"latitude\":10,\"longitude\":24},\"upper_right\":{\"latitude\":12,\"longitude\":20}}}", VenueMap.class);
        LocationBoundingBox box = new LocationBoundingBox(map);
        // With the quarter turn, the lower left corner lands at x 0, y 1 and the upper right
        // corner at x 1, y 0.
        assertPosition(0f, 1f, box.getRelativePosition(new CoordinatePosition(10, 24)));
        assertPosition(1f, 0f, box.getRelativePosition(new CoordinatePosition(12, 20)));
        assertPosition(0.5f, 0.5f, box.getRelativePosition(new CoordinatePosition(11, 22)));
        // Latitude 11.5 is halfway from the centre's 11 to the corner's 12. Under the quarter
        // turn, latitude moves along x, so x goes from 0.5 to 0.75 while y stays at 0.5.
        assertPosition(0.75f, 0.5f, box.getRelativePosition(new CoordinatePosition(11.5f, 22)));
        // A point far outside the box is clamped to 0, 0.
        assertPosition(0f, 0f, box.getRelativePosition(new CoordinatePosition(0, 0)));

        // levels hold friends whose numeric section is in their range, bounds included
        List<SectionGroup> groups = new SectionHelper(activity).getSectionGroupList();
        VenueMapFilters filters = new VenueMapFilters(groups.size());
        // Tickets 199 and C turn the friends filter on for levels 0, 1 and 4 only; ticket 500
        // alone leaves only level 4 on.
        filters.updateSelections(groups, List.of(ticket("199"), ticket("C")));
        assertEquals(List.of(true, true, false, false, true), friendsOn(filters, groups.size()));
        filters.updateSelections(groups, List.of(ticket("500")));
        assertEquals(List.of(false, false, false, false, true), friendsOn(filters, groups.size()));
        // applySelection with one "true" for level 2 selects its first item, leaves its second
        // disabled and makes hasSelected true.
        filters.applySelection(new String[]{"true"}, 2);
        assertTrue(filters.getItems(2).get(0).isSelected());
        assertFalse(filters.getItems(2).get(1).isEnabled());
        assertTrue(filters.hasSelected(2));
    }

    private static Ticket ticket(String section) {
        // A ticket built from JSON with only the section field set.
        return new Gson().fromJson("{\"section\":\"" + section + "\"}", Ticket.class);
    }

    private static List<Boolean> friendsOn(VenueMapFilters filters, int levels) {
        List<Boolean> on = new ArrayList<>();
        for (int level = 0; level < levels; level++) {
            // Item 4 on each level is read as the friends filter, and it counts only when it is
            // both enabled and selected.
            on.add(filters.getItems(level).get(4).isEnabled() && filters.getItems(level).get(4).isSelected());
        }
        return on;
    }

    private static void assertPosition(float x, float y, RelativePosition position) {
        assertEquals(x, position.getX(), 0.01f);
        assertEquals(y, position.getY(), 0.01f);
    }

    /** The view's centre is at the relative position on the map picture as the layout fits it (400 x 240). */
    private static void assertCentre(AnchorLayout map, View view, float x, float y) {
        View background = map.getBackgroundView();
        // Example: an 800 by 400 background gives scale min(2, 1.667) = 1.667, a fitted picture of
        // 666.7 by 400 and a left margin of 66.7. An x of 0.5 then expects a centre of 66.7 +
        // 333.3 = 400.
        float scale = Math.min(background.getWidth() / 400f, background.getHeight() / 240f);
        // Centres are compared with a 1.5 pixel tolerance, because view bounds are whole pixels.
        assertEquals((background.getWidth() - 400 * scale) / 2 + x * 400 * scale, (view.getLeft() + view.getRight()) / 2f, 1.5f);
        assertEquals((background.getHeight() - 240 * scale) / 2 + y * 240 * scale, (view.getTop() + view.getBottom()) / 2f, 1.5f);
    }
}
