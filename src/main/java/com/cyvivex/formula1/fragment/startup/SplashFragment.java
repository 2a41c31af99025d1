/*
 * Inflates the splash layout and puts the legal text from a string resource into its text view
 * each time the content view is created.
 */
package com.cyvivex.formula1.fragment.startup;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyvivex.fanskit.fragments.BaseFragment;
import com.cyvivex.formula1.R;

// Splash fragment with the legal information. This is just a static view.

public class SplashFragment extends BaseFragment {

    /**
     * The platform recreates fragments through a public no-argument constructor, so this one must
     * stay.
     */
    public SplashFragment() {
    }

    @Override
    protected View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.f1_fragment_splash, container, false);
        ((TextView)view.findViewById(R.id.splash_screen_legal_text)).setText(getString(R.string.fe_splas_screen_legal_text));
        return view;
    }
}
