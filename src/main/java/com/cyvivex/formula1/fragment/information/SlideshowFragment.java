/*
 * Shows a full-screen pager of slide images with a circle page indicator and a close button. The
 * slides come from getSlideImages and feed a SlideAdapter, which creates one ImageView per page.
 * The fragment hides the activity's action bar while attached, shows it again on detach, and pops
 * the back stack when the close button is clicked.
 */
package com.cyvivex.formula1.fragment.information;

import android.app.ActionBar;
import android.app.Activity;
import android.app.FragmentManager;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import com.cyvivex.fanskit.fragments.BaseFragment;
import com.cyvivex.formula1.R;
import com.viewpagerindicator.CirclePageIndicator;

public class SlideshowFragment extends BaseFragment implements View.OnClickListener {

    @Override
    protected View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.f1_fragment_slideshow, container, false);

        ViewPager slidePager = (ViewPager) view.findViewById(R.id.f1_slideshow_view_pager);
        Button closeButton = (Button) view.findViewById(R.id.close_screen_button);
        CirclePageIndicator slideIndicator = (CirclePageIndicator) view.findViewById(R.id.f1_slideshow_page_indicator);

        // Arguments must be set; with none, getString is called on null and throws.
        Bundle args = getArguments();
        String key = args.getString("key");
        int[] slideImages = getSlideImages(key);
        slidePager.setAdapter(new SlideAdapter(slideImages));
        // The adapter is set first because the indicator takes its page count from the pager's
        // adapter.
        slideIndicator.setViewPager(slidePager);
        closeButton.setOnClickListener(this);

        return view;
    }

    @Override
    protected void onBeforeStart() {
        super.onBeforeStart();
        setScreenName(getString(R.string.fe_analytics_source_id_screen_name_slideshow));
    }

    private static int[] getSlideImages(String key) {
        // The key is not used; every key shows the same slides.
        return new int[] { R.drawable.beacon_page1, R.drawable.beacon_page2, R.drawable.beacon_page3 };
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Hides the bar for the whole time the slideshow is attached; onDetach shows it again.
        ActionBar actionBar = activity.getActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
    }

    @Override
    public void onDetach() {
        // Restores the action bar hidden in onAttach before the detach completes.
        ActionBar actionBar = getActivity().getActionBar();
        if (actionBar != null) {
            actionBar.show();
        }
        super.onDetach();
    }

    @Override
    public void onClick(View v) {
        // Only the close button is handled; popping the back stack leaves the slideshow when it
        // was added with a back-stack entry.
        if (v.getId() == R.id.close_screen_button) {
            FragmentManager fragmentManager = getActivity().getFragmentManager();
            fragmentManager.popBackStack();
        }
    }

    private class SlideAdapter extends PagerAdapter {

        private int[] imageResIds;

        public SlideAdapter(int[] imageResIds) {
            this.imageResIds = imageResIds;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Each page is a new ImageView stretched with FIT_XY to fill the pager. The view
            // itself is returned as the page key, which isViewFromObject matches by identity and
            // destroyItem removes.
            ImageView imageView = new ImageView(getActivity());
            imageView.setImageResource(imageResIds[position]);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return imageView;
        }

        @Override
        public int getCount() {
            // A null array gives zero pages instead of throwing.
            return imageResIds != null ? imageResIds.length : 0;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

    }

}
