package com.cyvivex.formula1.fragment.home;

import android.app.Activity;

public class HomeFragment extends com.cyvivex.fanskit.fragments.home.HomeFragment {

    @Override
    protected void showRetryDialog() {
        // Finishes the activity instead of showing a retry dialog.
        final Activity activity = getActivity();
        // getActivity returns null once the fragment is detached, so nothing is finished then.
        if (activity != null) {
            activity.finish();
        }
    }

}
