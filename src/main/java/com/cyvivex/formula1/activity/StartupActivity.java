/*
 * Startup flow: onCreate shows a splash fragment, then after a two-second delay either shows the
 * welcome tutorial or opens the in-venue activity and finishes, depending on the "show-tutorial"
 * preference. If the delay fires while the activity is stopped, nothing happens, and onRestart
 * schedules it again as long as the splash is still displayed. A RESULT_OK result for request code
 * 256 or 257 also opens the in-venue activity and finishes this one.
 */
package com.cyvivex.formula1.activity;

import android.app.ActionBar;
import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.cyvivex.fanskit.FansApplication;
import com.cyvivex.fanskit.FansKit;
import com.cyvivex.fanskit.activities.BaseActivity;
import com.cyvivex.formula1.fragment.startup.SplashFragment;
import com.cyvivex.formula1.fragment.startup.WelcomeFragment;
import com.cyvivex.formula1.service.ProximityService;

public class StartupActivity extends BaseActivity {

    private FansKit fansKit;
    private FragmentManager fragmentManager;

    /**
     * Replaces whatever fills the window content area, so one startup fragment shows at a time;
     * fragmentManager must be assigned first.
     */
    private void showFragment(Fragment fragment) {
        fragmentManager.beginTransaction()
                .replace(android.R.id.content, fragment)
                .commit();
    }

    private void scheduleNextScreen() {
        Handler runOnMainThread = new Handler(getMainLooper());
        // The 2000 ms delay is how long the splash stays before the next step.
        runOnMainThread.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isStopped()) {
                    // The preference defaults to true, so a first launch with no stored value goes
                    // to the welcome tutorial.
                    if (fansKit.getPreferencesManager().getBoolean("show-tutorial", true)) {
                        showWelcomeFragment();
                    } else {
                        fansKit.startInVenueActivity(StartupActivity.this);
                        // Finishing removes the startup screen once the in-venue activity is open,
                        // so Back does not return to it.
                        StartupActivity.this.finish();
                    }
                }
            }
        }, 2000L);
    }

    private void showSplashFragment() {
        SplashFragment splashFragment = new SplashFragment();
        showFragment(splashFragment);
    }

    private void showWelcomeFragment() {
        WelcomeFragment welcomeFragment = new WelcomeFragment();
        showFragment(welcomeFragment);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case 256:
            case 257:
                if (resultCode == Activity.RESULT_OK) {
                    ((FansApplication) getApplication()).getFansKit().startInVenueActivity(this);
                    StartupActivity.this.finish();
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        fansKit = ((FansApplication) getApplication()).getFansKit();

        ActionBar actionBar = getActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }

        // Assigned before showSplashFragment, which uses it through showFragment.
        fragmentManager = getFragmentManager();

        showSplashFragment();

        scheduleNextScreen();

        ProximityService.startIfSupported(this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();

        Fragment fragment = fragmentManager.findFragmentById(android.R.id.content);
        // A splash still on screen means the delayed step was skipped while stopped; if the
        // welcome fragment is showing, the delay is not repeated.
        if (fragment != null && fragment instanceof SplashFragment) {
            scheduleNextScreen();
        }
    }
}
