/*
 * Runs the app for a look rather than a check: it launches the startup activity, prints its texts,
 * lets 2500 ms pass and prints again. With the skip option it taps skip, starts the activity that
 * tap asked for and prints that screen after 4000 ms. print writes the activity's simple class
 * name and the moment, then each text AppRun.texts collects, indented.
 */
package com.cyvivex.formula1;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the backend stand-in and the app as Android starts it (the manifest's application class and launcher
 * activity), then prints the texts the screen shows. Not a test: run it with {@code mvn -B test -Dtest=Launcher};
 * {@code -Dlaunch.stop=skip} also taps "skip" on the welcome screen and shows the main screen.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class Launcher {

    @Test
    public void launch() throws Exception {
        Activity activity = AppRun.launch();
        print("splash", activity);
        AppRun.run(2500);
        print("after the splash", activity);
        if ("skip".equals(System.getProperty("launch.stop"))) {
            activity.findViewById(R.id.f1_skip_button).performClick();
            // Robolectric records started activities rather than opening them, so the intent the
            // tap queued is started by hand.
            activity = AppRun.start(shadowOf(activity).getNextStartedActivity());
            AppRun.run(4000);
            print("after skip", activity);
        }
    }

    private static void print(String when, Activity activity) {
        System.out.println("== " + activity.getClass().getSimpleName() + ", " + when + ":");
        for (String text : AppRun.texts(activity)) {
            System.out.println("   " + text);
        }
    }
}
