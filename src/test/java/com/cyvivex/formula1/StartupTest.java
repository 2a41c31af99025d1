/*
 * Tests drive the app's startup through the AppRun helpers, letting app time pass with AppRun.run
 * and AppRun.until and then checking the screens that follow. The first test walks from the splash
 * through the welcome screen into FansMainActivity and on to drawer screens. The second launches
 * twice to check that a later launch skips the welcome screen and keeps the guest. The third
 * points the app at an address that refuses connections and expects a retry dialog. SessionManager
 * and EventManager are process-wide singletons, and the backend URL comes from a system property,
 * which is why the failure test restores it in finally.
 */
package com.cyvivex.formula1;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.cyvivex.fanskit.FansApplication;
import com.cyvivex.fanskit.activities.FansMainActivity;
import com.cyvivex.fanskit.activities.concession.CategoriesFragment;
import com.cyvivex.fanskit.core.EventManager;
import com.cyvivex.fanskit.core.SessionManager;
import com.cyvivex.fanskit.fragments.home.HomeFragment;
import com.cyvivex.formula1.fragment.schedule.ScheduleFragment;
import com.cyvivex.formula1.fragment.startup.WelcomeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class StartupTest {

    /** The view has a size and lies within the window. */
    private static void assertOnScreen(Activity activity, int id) {
        // A missing id gives null here, so the next line fails with a NullPointerException rather
        // than with the assertion message below.
        View view = activity.findViewById(id);
        View window = activity.getWindow().getDecorView();
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // The message names the resource entry, its position and its size. With the 360x640 mdpi
        // qualifiers, a view at 20,600 sized 100x50 fails because 600 + 50 = 650 is more than the
        // window's 640.
        assertTrue(view.getResources().getResourceEntryName(id) + " at " + at[0] + "," + at[1] + " " + view.getWidth() + "x" + view.getHeight(),
                view.getWidth() > 0 && view.getHeight() > 0 && at[0] >= 0 && at[1] >= 0
                        && at[0] + view.getWidth() <= window.getWidth() && at[1] + view.getHeight() <= window.getHeight());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-mdpi")
    public void firstLaunchShowsTheWelcomeScreenAfterTheSplashAndSkipOpensTheMainScreen() throws Exception {
        // The splash text is checked before any time is let pass, while the splash is still the
        // screen shown.
        Activity startup = AppRun.launch();
        assertTrue(AppRun.texts(startup).toString(), AppRun.texts(startup).contains("All trademarks belong to their owners."));
        // 2500 ms of app time lets the splash hand over to the welcome fragment.
        AppRun.run(2500);
        assertTrue(startup.getFragmentManager().findFragmentById(android.R.id.content) instanceof WelcomeFragment);
        // The flag reads false even though its default is true, so this first launch has already
        // stored it.
        assertFalse(((FansApplication) startup.getApplication()).getFansKit().getPreferencesManager().getBoolean("show-tutorial", true));
        // A guest session exists before any login or skip.
        assertNotNull(SessionManager.getInstance().getSession());
        for (int button : new int[] {R.id.f1_login_button, R.id.f1_signup_button, R.id.f1_skip_button}) {
            assertOnScreen(startup, button);
        }

        // Robolectric only records the activity that skip starts, so the test brings it up with
        // AppRun.start.
        startup.findViewById(R.id.f1_skip_button).performClick();
        assertTrue(startup.isFinishing());
        Activity main = AppRun.start(shadowOf(startup).getNextStartedActivity());
        // The welcome text comes from the loaded event, so the test waits up to 8000 ms for it
        // before asserting.
        AppRun.until(() -> AppRun.texts(main).contains("Welcome to the Grand Prix of the Coast!"), 8000);
        assertTrue(main instanceof FansMainActivity);
        assertNotNull(main.getFragmentManager().findFragmentByTag(HomeFragment.TAG));
        assertTrue(AppRun.texts(main).contains("Welcome to the Grand Prix of the Coast!"));
        assertEquals("Grand Prix of the Coast", EventManager.getInstance().getCurrentEvent().getName());
        // the home shortcuts, the notification widget and the ticket layer's handle can be seen and tapped
        AppRun.run(300);
        for (int view : new int[] {R.id.leftShorcutAspectRatioImageView, R.id.rightShorcutAspectRatioImageView,
                R.id.notification_layout, R.id.notification_arrow_layout, R.id.slider_handle_layout}) {
            assertOnScreen(main, view);
        }

        // AppRun.drawer picks the drawer row by its action template, and the fragment comes in
        // through a transaction, so the test waits for it.
        AppRun.drawer(main, "schedule");
        AppRun.until(() -> AppRun.find(main.getFragmentManager(), ScheduleFragment.class) != null, 5000);
        assertNotNull(AppRun.find(main.getFragmentManager(), ScheduleFragment.class));
        AppRun.drawer(main, "concession");
        AppRun.until(() -> AppRun.find(main.getFragmentManager(), CategoriesFragment.class) != null, 5000);
        assertNotNull(AppRun.find(main.getFragmentManager(), CategoriesFragment.class));
    }

    @Test
    public void laterLaunchesGoFromTheSplashToTheMainScreenWithTheSameGuestSession() throws Exception {
        Activity first = AppRun.launch();
        AppRun.until(() -> SessionManager.getInstance().getSession() != null, 5000);
        String guest = SessionManager.getInstance().getSession().getUserId();
        // The first launch's intent is started again, so the second launch sees the state the
        // first one left.
        Activity second = AppRun.start(first.getIntent());
        AppRun.run(2500);
        // Without a welcome screen, the splash finishes itself and starts the main screen
        // directly.
        assertTrue(second.isFinishing());
        assertEquals(FansMainActivity.class.getName(), shadowOf(second).getNextStartedActivity().getComponent().getClassName());
        // The same user id shows the stored guest session is reused, not replaced.
        assertEquals(guest, SessionManager.getInstance().getSession().getUserId());
    }

    @Test
    public void aConnectionFailureAsksToRetry() throws Exception {
        // The current URL is saved so the finally block can put it back.
        String backend = AppRun.backend().url();
        // Port 1 on the loopback address refuses connections, so every backend request fails.
        System.setProperty("backend.url", "http://127.0.0.1:1");
        try {
            Activity startup = AppRun.launch();
            AppRun.run(2500);
            startup.findViewById(R.id.f1_skip_button).performClick();
            AppRun.start(shadowOf(startup).getNextStartedActivity());
            // Each round lets 300 ms of app time pass, then idles the main looper for 5 s, so
            // delayed retries get the time to fail and the dialog to appear.
            for (int retry = 0; retry < 4; retry++) {
                AppRun.run(300);
                ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
            }
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertNotNull(dialog);
            assertTrue(AppRun.texts(dialog.getWindow().getDecorView()).toString(),
                    AppRun.texts(dialog.getWindow().getDecorView()).contains("Connection error"));
            // Every request failed, so no current event was loaded.
            assertNull(EventManager.getInstance().getCurrentEvent());
        } finally {
            // Later tests in the same JVM read this property, so it is restored even when an
            // assertion fails.
            System.setProperty("backend.url", backend);
        }
    }
}
