package com.cyvivex.formula1;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.DialogFragment;
import android.app.Notification;
import android.app.NotificationManager;
import android.bluetooth.BluetoothAdapter;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import com.c.a.c_2;
import com.cyvivex.fanskit.activities.FansMainActivity;
import com.cyvivex.fanskit.components.AnchorLayout;
import com.cyvivex.fanskit.models.Action;
import com.cyvivex.formula1.fragment.authentication.LoginFragment;
import com.cyvivex.formula1.fragment.venuemap.VenueMapTabFragment;
import com.cyvivex.formula1.fragment.venuemap.VenueMapsFragment;
import com.cyvivex.formula1.service.ProximityService;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Venue maps, friends on the map, proximity promotions, analytics. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class VenueTest {

    private static final String GATE = "b9407f30-f5f8-466e-aff9-25556b57fe6d";

    /** Starts the app and skips the welcome screen, or logs in with the account; returns the main screen. */
    private static Activity main(String email) throws Exception {
        Activity startup = AppRun.launch();
        AppRun.run(2500);
        if (email == null) {
            startup.findViewById(R.id.f1_skip_button).performClick();
            return started(startup);
        }
        startup.findViewById(R.id.f1_login_button).performClick();
        Intent welcomeIntent = shadowOf(startup).getNextStartedActivity();
        Activity welcome = AppRun.start(welcomeIntent);
        AppRun.run(500);
        View login = find(welcome, LoginFragment.class).getView();
        ((TextView) login.findViewById(R.id.user_email_edit_text)).setText(email);
        ((TextView) login.findViewById(R.id.user_password_edit_text)).setText("secret1");
        login.findViewById(R.id.login_button).performClick();
        AppRun.run(1500);
        shadowOf(startup).receiveResult(welcomeIntent, Activity.RESULT_OK, null);
        return started(startup);
    }

    private static Activity started(Activity from) throws Exception {
        Activity activity = AppRun.start(shadowOf(from).getNextStartedActivity());
        AppRun.run(3000);
        return activity;
    }

    private static <T extends Fragment> T find(Activity activity, Class<T> type) {
        for (Fragment fragment : activity.getFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Taps the drawer row with the given template. */
    private static void drawer(Activity activity, String template) throws Exception {
        ListView list = (ListView) activity.findViewById(R.id.navigation_drawer_list_view);
        Adapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            Object item = adapter.getItem(i);
            if (item instanceof Action && template.equals(((Action) item).getActionTemplate())) {
                list.performItemClick(list.getChildAt(i), i, adapter.getItemId(i));
                AppRun.run(3000);
                return;
            }
        }
        throw new AssertionError("no drawer row " + template);
    }

    private static View filter(Activity activity, String label) {
        ViewGroup filters = (ViewGroup) activity.findViewById(R.id.filters_layout);
        for (int i = 0; i < filters.getChildCount(); i++) {
            View view = filters.getChildAt(i);
            if (label.equals(((TextView) view.findViewById(R.id.label_text_view)).getText().toString())) {
                return view;
            }
        }
        throw new AssertionError("no filter " + label);
    }

    private static Location location(double latitude, double longitude) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setTime(System.currentTimeMillis());
        return location;
    }

    @Test
    public void venueMapWithFriendsAndPosition() throws Exception {
        AppRun.backend().addUser("map@example.com", "secret1");
        AppRun.backend().linkFacebook("map@example.com", "10000002");
        Activity activity = main("map@example.com");
        LocationManager locationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        drawer(activity, "venueMap");

        // the SVG map from the stand-in with the friend's marker where the ticket's location puts it
        VenueMapTabFragment tab = find(activity, VenueMapTabFragment.class);
        AnchorLayout map = (AnchorLayout) tab.getView().findViewById(R.id.svg_anchor_layout);
        assertNotNull(map.getBackgroundView());
        View friend = map.getAnchor("50");
        assertEquals(View.VISIBLE, friend.getVisibility());
        assertCentre(map, friend, 0.65f, 0.62f);
        assertNull(ShadowDialog.getLatestDialog());

        // the user's position within the map's bounding box: its centre
        shadowOf(locationManager).simulateLocation(location(43.73, 7.42));
        AppRun.run(500);
        assertCentre(map, map.getAnchor("map-user-position"), 0.5f, 0.5f);

        // an icon filter highlights its SVG group and dims; the friends filter hides the friends' markers
        View food = filter(activity, "Food");
        food.performClick();
        assertEquals(0.5f, food.getAlpha(), 0f);
        Bundle state = new Bundle();
        tab.onSaveInstanceState(state);
        assertTrue(state.getString("saved-svg"), state.getString("saved-svg").matches("(?s).*<g [^>]*id=\"food\"[^>]*stroke=.*"));
        filter(activity, "Facebook").performClick();
        assertEquals(View.INVISIBLE, friend.getVisibility());
    }

    @Test
    public void locationSettingsOfferedOnceWhenProvidersAreOff() throws Exception {
        Activity startup = AppRun.launch();
        AppRun.run(2500);
        startup.findViewById(R.id.f1_skip_button).performClick();
        ActivityController<?> main = Robolectric.buildActivity(FansMainActivity.class, shadowOf(startup).getNextStartedActivity()).setup();
        AppRun.run(3000);
        drawer(main.get(), "venueMap");

        // a guest sees the maps without friends and without an error; the settings are offered once
        assertNotNull(find(main.get(), VenueMapTabFragment.class).getView().findViewById(R.id.svg_anchor_layout));
        DialogFragment settings = (DialogFragment) main.get().getFragmentManager().findFragmentByTag("locationSettingsDialogFragment");
        assertEquals(main.get().getString(R.string.fe_location_settings_popup_message), String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()));
        settings.dismiss();
        main.pause().stop().restart().start().resume();
        AppRun.run(1000);
        assertNull(main.get().getFragmentManager().findFragmentByTag("locationSettingsDialogFragment"));
    }

    /** Bluetooth LE on, then the app launched again: the launch starts the proximity service. */
    private static ServiceController<ProximityService> proximityAtLaunch(String... regionsInRange) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertNull(shadowOf(app).getNextStartedService());
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH, true);
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        c_2.setRegionsInRange(regionsInRange);
        AppRun.start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        ServiceController<ProximityService> service = Robolectric.buildService(ProximityService.class, shadowOf(app).getNextStartedService());
        service.create().startCommand(0, 1);
        AppRun.run(2000);
        return service;
    }

    /** The analytics events the stand-in received in batches since the given count of analytics calls. */
    private static List<String> sentEvents(int since) throws Exception {
        ShadowLooper.idleMainLooper(31, TimeUnit.SECONDS);
        AppRun.run(1000);
        List<String> events = new ArrayList<>();
        List<JsonObject> analytics = AppRun.backend().analytics;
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
    public void promotionNotificationOpensItsAction() throws Exception {
        Activity startup = AppRun.launch();
        int since = AppRun.backend().analytics.size();
        proximityAtLaunch(GATE, "0000-unknown");

        // no main screen in front: the service posts the promotion as a notification
        NotificationManager manager = (NotificationManager) startup.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(manager).size());
        Notification notification = shadowOf(manager).getNotification(1);
        assertEquals("Welcome to the circuit!", shadowOf(notification).getContentText());
        Activity main = AppRun.start(shadowOf(notification.contentIntent).getSavedIntent());
        AppRun.run(3000);
        find(main, VenueMapsFragment.class);

        // one zone entered: the known device's, not the unknown one's
        assertEquals(List.of(startup.getString(R.string.f1_analytics_event_type_zone_enter) + ":" + GATE), zoneEvents(sentEvents(since)));
    }

    private static List<String> zoneEvents(List<String> events) {
        List<String> zones = new ArrayList<>();
        for (String event : events) {
            if (event.contains("zone")) {
                zones.add(event);
            }
        }
        return zones;
    }

    @Test
    public void promotionPopupOnTheMainScreen() throws Exception {
        Activity startup = AppRun.launch();
        AppRun.run(2500);
        int since = AppRun.backend().analytics.size();
        proximityAtLaunch();
        startup.findViewById(R.id.f1_skip_button).performClick();
        Activity main = started(startup);

        // the next scan round hears the gate: a popup on the main screen instead of a notification
        c_2.setRegionsInRange(GATE);
        ShadowLooper.idleMainLooper(121, TimeUnit.SECONDS);
        AppRun.run(500);
        NotificationManager manager = (NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(0, shadowOf(manager).size());
        AlertDialog popup = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Welcome to the circuit!", String.valueOf(shadowOf(popup).getMessage()));
        popup.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRun.run(3000);
        find(main, VenueMapsFragment.class);

        // the round after that no longer hears it: the zone is left
        c_2.setRegionsInRange();
        ShadowLooper.idleMainLooper(121, TimeUnit.SECONDS);
        assertEquals(List.of(main.getString(R.string.f1_analytics_event_type_zone_enter) + ":" + GATE,
                main.getString(R.string.f1_analytics_event_type_zone_exit) + ":" + GATE), zoneEvents(sentEvents(since)));
    }

    /** The view's centre is at the relative position on the map picture as the layout fits it (400 x 240). */
    private static void assertCentre(AnchorLayout map, View view, float x, float y) {
        View background = map.getBackgroundView();
        float scale = Math.min(background.getWidth() / 400f, background.getHeight() / 240f);
        assertEquals((background.getWidth() - 400 * scale) / 2 + x * 400 * scale, (view.getLeft() + view.getRight()) / 2f, 1.5f);
        assertEquals((background.getHeight() - 240 * scale) / 2 + y * 240 * scale, (view.getTop() + view.getBottom()) / 2f, 1.5f);
    }
}
