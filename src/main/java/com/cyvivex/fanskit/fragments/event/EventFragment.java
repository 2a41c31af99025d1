/*
 * Hosts the event screen as a tabbed pager whose tabs come from the event's feature category tree.
 * The category is restored from saved state or, when missing at start, fetched for the current
 * event and narrowed to its eventInfo node; only then is the pager adapter built, with one page
 * per sub-category. A tab requested before the category exists is kept as pendingKey and applied
 * once loading finishes. onPageSelected tells the incoming and outgoing pages about the change
 * when they implement FragmentVisibilityListener.
 */
package com.cyvivex.fanskit.fragments.event;

import android.app.Fragment;
import android.app.FragmentManager;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cyvivex.fanskit.FanskitResourceIds;
import com.cyvivex.fanskit.activities.BaseActivity;
import com.cyvivex.fanskit.analytics.AnalyticsPageListener;
import com.cyvivex.fanskit.components.SlidingTabLayout;
import com.cyvivex.fanskit.core.EventManager;
import com.cyvivex.fanskit.core.FontManager;
import com.cyvivex.fanskit.exceptions.InvalidResponseException;
import com.cyvivex.fanskit.fragments.ContainerFragment;
import com.cyvivex.fanskit.fragments.callback.FragmentVisibilityListener;
import com.cyvivex.fanskit.models.ActionArguments;
import com.cyvivex.fanskit.models.Feature;
import com.cyvivex.fanskit.models.navigation.FeatureCategory;
import com.cyvivex.fanskit.endpoints.FeatureCategoryEndpoints;
import com.cyvivex.fanskit.network.handling.ActivityRequestTask;
import com.cyvivex.fanskit.network.handling.ApiResponse;
import com.cyvivex.fanskit.util.FeatureCategoryFinder;

public class EventFragment extends ContainerFragment implements ViewPager.OnPageChangeListener, ActionArguments {

    private ViewPager viewPager;
    private SlidingTabLayout tabLayout;

    /**
     * Null until restored or loaded; selectSubCategory and onStart choose their path from this.
     */
    private FeatureCategory category;
    /**
     * Index last passed to onPageSelected, used to find the page being hidden; starts at 0.
     */
    private int currentPosition;
    /**
     * Sub-category key asked for before the category arrived; cleared once applied after loading.
     */
    private String pendingKey;
    public static final String TAG = EventFragment.class.getName();

    private void setupPager() {
        // The pages are added through the fragment manager that hosts this fragment.
        EventPagerAdapter adapter = new EventPagerAdapter(getFragmentManager());
        viewPager.setAdapter(adapter);
        tabLayout.setViewPager(viewPager);
    }

    private void loadCategories() {
        BaseActivity activity = (BaseActivity) getActivity();
        activity.setLoadingVisible(true);
        // The request uses the current event from EventManager, so one must already be set when
        // this runs.
        executeRequest(FeatureCategoryEndpoints.getFeatureCategories(EventManager.getInstance().getCurrentEvent().getId()),
                new ActivityRequestTask(activity) {
            @Override
            public void deliver(ApiResponse response) {
                if(response.isSuccessful()) {
                    try {
                        FeatureCategory category = (FeatureCategory) response.getBody();
                        // Only the eventInfo sub-tree is kept; if it is missing, the pager is
                        // never built and the screen stays empty.
                        EventFragment.this.category = FeatureCategoryFinder.findCategory(category, "eventInfo");

                        if (EventFragment.this.category != null) {
                            setupPager();

                            if (pendingKey != null) {
                                int index = indexOfSubCategory(pendingKey);
                                // ViewPager does not report a page change when moving to the page
                                // already shown, so that case, like the branch with no pending
                                // key, calls onPageSelected directly and the first page still gets
                                // onBecomeVisible.
                                if (index == viewPager.getCurrentItem()) {
                                    onPageSelected(index);
                                } else {
                                    viewPager.setCurrentItem(index);
                                }
                                pendingKey = null;
                            } else {
                                onPageSelected(viewPager.getCurrentItem());
                            }
                        }
                    } catch (InvalidResponseException ignored) {
                        Log.e(TAG, "Could not get Event feature categories", ignored);
                        String message = EventFragment.this.getResources().getString(FanskitResourceIds.StringIds.fe_response_invalid_error_message);
                        ((BaseActivity) EventFragment.this.getActivity()).showMessageDialog(message);
                    }
                }
                // Reached on both the success and the failure path, so the spinner shown above is
                // cleared either way.
                BaseActivity activity = (BaseActivity) EventFragment.this.getActivity();
                activity.setLoadingVisible(false);
            }
        });
    }

    /**
     * Linear search by key; an unknown key, or no category at all, falls back to the first tab,
     * index 0.
     */
    private int indexOfSubCategory(String subCatKey) {
        if (category != null) {
            for (int i = 0; i < category.getSubCategories().size(); ++i) {
                if (category.getSubCategories().get(i).getKey().equals(subCatKey)) {
                    return i;
                }
            }
            return 0;
        } else {
            return 0;
        }
    }

    @Override
    public View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(FanskitResourceIds.LayoutIds.fe_fragment_event, container, false);
        viewPager = (ViewPager) view.findViewById(FanskitResourceIds.ViewIds.event_view_pager);
        tabLayout = (SlidingTabLayout) view.findViewById(FanskitResourceIds.ViewIds.event_sliding_tabs);

        tabLayout.setOnPageChangeListener(new AnalyticsPageListener(viewPager, getString(FanskitResourceIds.StringIds.fe_analytics_source_id_tabs_event), this));
        String initialKey = getArguments().getString("initialKey");
        // This runs before category is restored below, so a fresh fragment queues the key in
        // pendingKey.
        if (initialKey != null) selectSubCategory(initialKey);

        if(savedInstanceState != null) {
            // A restored category lets onStart skip the request, and the pager is rebuilt at once.
            category = savedInstanceState.getParcelable("feature-category");
            if (category != null) {
                setupPager();
            }
        }

        return view;
    }

    @Override
    public void onPageScrolled(int i, float v, int i2) {
    }

    @Override
    public void onPageSelected(int position) {
        Log.i(TAG, "ON PAGE SELECTED: position=" + position);

        EventPagerAdapter adapter = (EventPagerAdapter) viewPager.getAdapter();
        // Slots for unknown keys hold null, which the instanceof checks below simply reject.
        Fragment nextFragment = adapter.pages[position];
        Fragment currentFragment = adapter.pages[currentPosition];

        // The new page is told it is visible before the old one is told it is hidden.
        if (nextFragment instanceof FragmentVisibilityListener) {
            ((FragmentVisibilityListener) nextFragment).onBecomeVisible();
        }
        if (currentFragment instanceof FragmentVisibilityListener) {
            ((FragmentVisibilityListener) currentFragment).onBecomeHidden();
        }

        currentPosition = position;
    }

    public void selectSubCategory(String subCategoryKey) {
        if (category == null) {
            pendingKey = subCategoryKey;
        } else {
            int index = indexOfSubCategory(subCategoryKey);
            // With the category loaded the pager moves at once; an unknown key lands on the first
            // tab.
            viewPager.setCurrentItem(index);
        }
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Applied here because tabLayout is only assigned once onCreateContentView has run.
        FontManager.applyFont(tabLayout, Typeface.DEFAULT_BOLD);
    }

    @Override
    public void onBeforeStart() {
        super.onBeforeStart();
        setScreenName(getString(FanskitResourceIds.StringIds.fe_analytics_source_id_screen_name_event));
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saving the loaded category lets onCreateContentView restore it on re-creation, so
        // onStart need not fetch it again.
        outState.putParcelable("feature-category", category);
    }

    @Override
    public void onStart() {
        super.onStart();
        //if the category is not present, load it
        if(category == null) {
            // A request goes out only while no category is held; the title message is shown on
            // every start.
            loadCategories();
        }
        showMessage(getString(FanskitResourceIds.StringIds.fe_event_title));
    }

    private class EventPagerAdapter extends android.support.v13.app.FragmentPagerAdapter {

        private Fragment[] pages;

        public EventPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
            // One slot per sub-category, so getItem, getCount and getPageTitle share the category
            // list's indexes.
            pages = new Fragment[category.getSubCategories().size()];

            for (int i = 0; i < pages.length; ++i) {
                FeatureCategory subCategory = category.getSubCategories().get(i);
                Feature feature = subCategory.getFeature();

                Bundle args = new Bundle();
                // Every page gets the same event id plus the feature of its own sub-category.
                args.putInt("eventID", EventManager.getInstance().getCurrentEvent().getId());
                args.putParcelable("eventFeature", feature);

                // Keys other than these five leave the slot null, and getItem returns it as is.
                if("eventCompare".equals(subCategory.getKey())) {
                    // Each page is keyed by its index as a string, so page 2 gets the tag "2".
                    pages[i] = getOrCreateFragment(i + "", HeadToHeadFragment.class, args);
                } else if("eventStandings".equals(subCategory.getKey())) {
                    pages[i] = getOrCreateFragment(i + "", StandingsFragment.class, args);
                } else if("eventMatch".equals(subCategory.getKey())) {
                    pages[i] = getOrCreateFragment(i + "", MatchFragment.class, args);
                } else if("eventVideos".equals(subCategory.getKey())) {
                    pages[i] = getOrCreateFragment(i + "", VideosFragment.class, args);
                } else if("eventPlayers".equals(subCategory.getKey())) {
                    pages[i] = getOrCreateFragment(i + "", PlayersFragment.class, args);
                }
            }
        }

        @Override
        public Fragment getItem(int i) {
            return pages[i];
        }

        @Override
        public int getCount() {
            return pages.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // A tab label is the feature label of the sub-category at the same index.
            return category.getSubCategories().get(position).getFeature().getLabel();
        }
    }

}
