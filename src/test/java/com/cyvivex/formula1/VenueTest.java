package com.cyvivex.formula1;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

import com.cyvivex.fanskit.components.AnchorLayout;
import com.cyvivex.fanskit.models.Action;
import com.cyvivex.formula1.fragment.authentication.LoginFragment;
import com.cyvivex.formula1.fragment.venuemap.VenueMapTabFragment;
import com.cyvivex.formula1.fragment.venuemap.VenueMapsFragment;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Venue maps, friends on the map, proximity promotions, analytics. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class VenueTest {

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

        find(activity, VenueMapsFragment.class);
        VenueMapTabFragment tab = find(activity, VenueMapTabFragment.class);
        AnchorLayout map = (AnchorLayout) tab.getView().findViewById(R.id.svg_anchor_layout);
        System.out.println("bg " + map.getBackgroundView() + " anchors " + map.getAnchor("50") + " user " + map.getAnchor("map-user-position"));
        shadowOf(locationManager).simulateLocation(location(43.73, 7.42));
        AppRun.run(500);
        System.out.println("texts " + AppRun.texts(activity));
        View food = filter(activity, "Food");
        food.performClick();
        System.out.println("food alpha " + food.getAlpha());
        for (org.robolectric.shadows.ShadowLog.LogItem l : org.robolectric.shadows.ShadowLog.getLogs()) if (l.type >= 5) System.out.println("LOG " + l.tag + " " + l.msg + " " + l.throwable);
    }
}
