/*
 * Carries a resolved destination: either a fragment with an optional tag and display mode, or an
 * intent.
 */
package com.cyvivex.fanskit.navigation;

import android.app.Fragment;
import android.content.Intent;

public class NavigationTarget {

    private Intent intent;
    private Fragment fragment;
    private String tag;
    private int mode;

    public NavigationTarget(Fragment fragment, String tag) {
        // default display mode
        this(fragment, tag, 1);
    }

    public NavigationTarget(Fragment fragment, String tag, int mode) {
        this.fragment = fragment;
        this.tag = tag;
        this.mode = mode;
    }

    /**
     * Intent targets leave fragment and tag null and mode at 0, so a null getFragment() marks an
     * intent target.
     */
    public NavigationTarget(Intent intent) {
        this.intent = intent;
    }

    public Fragment getFragment() {
        return fragment;
    }

    public Intent getIntent() {
        return intent;
    }

    public String getTag() {
        return tag;
    }

    public int getMode() {
        return mode;
    }
}
