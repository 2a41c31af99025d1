/*
 * Runs the first-run welcome screen: a swipeable tutorial with a page indicator, plus skip, login
 * and sign-up buttons. onAttach fetches the shared FansKit and records that the tutorial was
 * shown, so fansKit is set before any click arrives. Skip starts the in-venue activity and closes
 * the host. Login and sign-up both open the customizer's login intent and differ only in the
 * initial tab extra and the request code.
 */
package com.cyvivex.formula1.fragment.startup;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cyvivex.fanskit.FansApplication;
import com.cyvivex.fanskit.FansKit;
import com.cyvivex.fanskit.fragments.BaseFragment;
import com.cyvivex.formula1.R;
import com.cyvivex.formula1.activity.WelcomeActivity;
import com.cyvivex.formula1.fragment.profile.TutorialPage;
import com.cyvivex.formula1.fragment.profile.TutorialPagerAdapter;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;
import java.util.List;

public class WelcomeFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Assigned in onAttach and read by onClick.
     */
    private FansKit fansKit;

    /**
     * Kept public and empty so the platform can recreate the fragment.
     */
    public WelcomeFragment() {
    }

    private List<TutorialPage> createTutorialPages() {
        final List<TutorialPage> pages = new ArrayList<>();


        // The first page has only a background; it passes 0 where the other three pages pass title
        // and subtitle string ids.
        pages.add(new TutorialPage(R.drawable.landing_background, 0, 0));

        pages.add(new TutorialPage(R.drawable.landing_tutorial_background_map, R.string.fe_tutorial_title_1, R.string.fe_tutorial_subtitle_1));
        pages.add(new TutorialPage(R.drawable.landing_tutorial_background_radio, R.string.fe_tutorial_title_2, R.string.fe_tutorial_subtitle_2));
        pages.add(new TutorialPage(R.drawable.landing_tutorial_background_schedule, R.string.fe_tutorial_title_3, R.string.fe_tutorial_subtitle_3));

        return pages;
    }


    @Override
    protected View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.f1_fragment_welcome, container, false);

        view.findViewById(R.id.f1_login_button).setOnClickListener(this);
        view.findViewById(R.id.f1_signup_button).setOnClickListener(this);
        view.findViewById(R.id.f1_skip_button).setOnClickListener(this);

        ViewPager tutorialPager = (ViewPager)view.findViewById(R.id.f1_tutorial_view_pager);
        CirclePageIndicator tutorialIndicator = ((CirclePageIndicator)view.findViewById(R.id.f1_tutorial_page_indicator));
        tutorialPager.setAdapter(new TutorialPagerAdapter(getActivity(), createTutorialPages()));
        // setViewPager reads the pager's adapter, so the adapter has to be set first.
        tutorialIndicator.setViewPager(tutorialPager);

        return view;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The application object must be a FansApplication. The flag below is written again on
        // every attach, including after the fragment is recreated.
        fansKit = ((FansApplication)getActivity().getApplication()).getFansKit();

        // Mark the tutorial as already shown.
        fansKit.getPreferencesManager().putBoolean("show-tutorial", false);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.f1_skip_button:
                fansKit.startInVenueActivity(getActivity());
                // Finishing the host means going back from the in-venue activity does not return
                // to this screen.
                getActivity().finish();
                break;

            case R.id.f1_login_button:
                Bundle args = new Bundle();
                // The tab travels as its enum ordinal, so the value depends on the order of
                // constants in WelcomeActivity.Tab.
                args.putInt("INITIAL_TAB", WelcomeActivity.Tab.TAB_LOGIN.ordinal());
                {
                    Intent intent = fansKit.getFansAppCustomizer().createLoginIntent(getActivity());
                    intent.putExtras(args);
                    // The request is started from the activity, so the result reaches the
                    // activity's onActivityResult under request code 257, not this fragment.
                    getActivity().startActivityForResult(intent, 257);
                }
                break;

            case R.id.f1_signup_button:
                Bundle signUpArgs = new Bundle();
                signUpArgs.putInt("INITIAL_TAB", WelcomeActivity.Tab.TAB_SIGN_UP.ordinal());
                {
                    Intent intent = fansKit.getFansAppCustomizer().createLoginIntent(getActivity());
                    intent.putExtras(signUpArgs);
                    // Same intent as login but with the sign-up tab and request code 256, which
                    // lets the activity tell the two results apart.
                    getActivity().startActivityForResult(intent, 256);
                }
                break;
        }
    }

}
