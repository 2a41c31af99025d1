/*
 * Shows a swipeable tutorial of three pages (map, radio and schedule), each with a background
 * image, title and subtitle, while a circle indicator tracks the current page. createPages builds
 * the page list, and TutorialPagerAdapter renders it into the pager; the analytics screen name is
 * set before start.
 */
package com.cyvivex.formula1.fragment.profile;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cyvivex.fanskit.fragments.BaseFragment;
import com.cyvivex.formula1.R;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;
import java.util.List;

public class TutorialFragment extends BaseFragment {

    /**
     * The order of adding is the swipe order; a fresh list is built each time the view is created.
     */
    private List<TutorialPage> createPages() {
        List<TutorialPage> pages = new ArrayList<TutorialPage>();

        TutorialPage pageMap = new TutorialPage(R.drawable.landing_tutorial_background_map,
                R.string.fe_tutorial_title_1,
                R.string.fe_tutorial_subtitle_1);
        pages.add(pageMap);

        TutorialPage pageRadio = new TutorialPage(R.drawable.landing_tutorial_background_radio,
                R.string.fe_tutorial_title_2,
                R.string.fe_tutorial_subtitle_2);
        pages.add(pageRadio);

        TutorialPage pageSchedule = new TutorialPage(R.drawable.landing_tutorial_background_schedule,
                R.string.fe_tutorial_title_3,
                R.string.fe_tutorial_subtitle_3);
        pages.add(pageSchedule);

        return pages;
    }

    @Override
    protected View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.f1_fragment_tutorial, container, false);
        ViewPager viewPager = (ViewPager)rootView.findViewById(R.id.f1_tutorial_view_pager);
        CirclePageIndicator pageIndicator = (CirclePageIndicator)rootView.findViewById(R.id.f1_tutorial_page_indicator);

        // The activity is passed as the adapter's context because the adapter casts it to Activity
        // to inflate pages.
        TutorialPagerAdapter adapter = new TutorialPagerAdapter(getActivity(), createPages());

        viewPager.setAdapter(adapter);
        // Bound after setAdapter, since the indicator reads the pager's adapter to know how many
        // dots to draw.
        pageIndicator.setViewPager(viewPager);
        return rootView;
    }

    @Override
    protected void onBeforeStart() {
        super.onBeforeStart();
        setScreenName(getString(R.string.fe_analytics_source_id_screen_name_tutorial));
    }
}
