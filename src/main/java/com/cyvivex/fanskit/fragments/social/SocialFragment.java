/*
 * Shows social content as a tabbed pager with one page per category. On start, if no categories
 * are held yet, it shows the loading state and calls getTask(0). createTask answers with a
 * LoadCategoriesTask, whose success stores the categories and builds the pager.
 * CategoryPagerAdapter makes one page fragment per category, passing that category as JSON
 * arguments, and labels each tab with the upper-cased category name. Categories are written to the
 * saved state and read back from it, so a recreated screen skips the fetch.
 */
package com.cyvivex.fanskit.fragments.social;

import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cyvivex.fanskit.FanskitResourceIds;
import com.cyvivex.fanskit.analytics.AnalyticsPageListener;
import com.cyvivex.fanskit.components.SlidingTabLayout;
import com.cyvivex.fanskit.exceptions.ApiException;
import com.cyvivex.fanskit.fragments.ContainerFragment;
import com.cyvivex.fanskit.models.social.SocialCategory;
import com.cyvivex.fanskit.tasks.ApiTask;
import com.cyvivex.fanskit.util.JsonBundles;

public class SocialFragment extends ContainerFragment implements ViewPager.OnPageChangeListener {

    /**
     * Builds all page fragments up front in its constructor from the outer categories array, which
     * must be non-null by then.
     */
    protected class CategoryPagerAdapter extends android.support.v13.app.FragmentPagerAdapter {
        private Fragment[] fragments;

        public CategoryPagerAdapter(final FragmentManager fragmentManager) {
            super(fragmentManager);
            initFragments(categories);
        }

        /**
         * Each page is obtained through getOrCreateFragment under its index as a string, for
         * example "2" for the third category, with the class chosen by getFragmentClass.
         */
        private void initFragments(SocialCategory[] categories) {
            this.fragments = new Fragment[categories.length];
            for (int i = 0; i < this.fragments.length; ++i) {
                final Bundle args = new Bundle();
                JsonBundles.putJsonValue(
                        args, SocialCategory.class, SocialFragment.this.categories[i]);
                final Class<? extends Fragment> fragmentClass
                        = getFragmentClass(SocialFragment.this.categories[i]);
                this.fragments[i] = getOrCreateFragment(
                        ""+i, fragmentClass, args);
            }
        }

        @Override
        public Fragment getItem(int i) {
            return fragments[i];
        }

        @Override
        public int getCount() {
            // Zero until initFragments has run.
            return fragments != null ? fragments.length : 0;
        }

        @Override
        public CharSequence getPageTitle(int i) {
            // A category with no name gets a null title.
            final String name = SocialFragment.this.categories[i].getName();
            return name != null ? name.toUpperCase() : null;
        }

        /**
         * Overridable hook that chooses the page class per category; by default every page is a
         * SocialCategoryFragment.
         */
        protected Class<? extends Fragment> getFragmentClass(SocialCategory category) {
            return SocialCategoryFragment.class;
        }
    }

    /**
     * Null until loaded or restored; onStart uses this to choose between fetching and building the
     * pager.
     */
    protected SocialCategory[] categories;
    protected SlidingTabLayout tabLayout;

    /**
     * Passes task id 0 to getTask; createTask returns a LoadCategoriesTask for any id.
     */
    private void loadCategories() {
        setLoadingVisible(true);

        getTask(0);
    }

    @Override
    public View onCreateContentView(LayoutInflater inflater, ViewGroup parent,
                                    Bundle savedInstanceState) {
        View view = inflater.inflate(FanskitResourceIds.LayoutIds.fe_layout_tabbed_view_pager, parent, false);

        showMessage(getString(FanskitResourceIds.StringIds.fe_social_title));

        // Restoring categories here lets onStart build the pager without a fetch.
        if (savedInstanceState != null) {
            categories = JsonBundles.getJsonValue(savedInstanceState, SocialCategory[].class);
        }

        return view;
    }

    /**
     * Page changes need no handling here; tab analytics come from the AnalyticsPageListener set in
     * setUpPager.
     */
    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrolled(int position, final float positionOffset,
                               final int positionOffsetPixels) {
    }

    /**
     * Runs only when a view exists. The analytics listener is set on every call, but the adapter
     * is created and the tabs are linked only when the pager has none, so repeated starts do not
     * rebuild the pages.
     */
    protected void setUpPager() {
        final View view = getView();
        if (view != null) {
            ViewPager viewPager = (ViewPager)view.findViewById(FanskitResourceIds.ViewIds.content_view_pager);
            tabLayout = (SlidingTabLayout)view.findViewById(com.cyvivex.fanskit.R.id.sliding_tabs);

            // Add Social category analytics page listener
            tabLayout.setOnPageChangeListener(new AnalyticsPageListener(viewPager, getString(FanskitResourceIds.StringIds.fe_analytics_source_id_tabs_social), this));

            if (viewPager.getAdapter() == null) {
                final CategoryPagerAdapter adapter = new CategoryPagerAdapter(getFragmentManager());
                viewPager.setAdapter(adapter);
                tabLayout.setViewPager(viewPager);
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public ApiTask<?, ?, ?> createTask(int id) {
        return new LoadCategoriesTask();
    }

    @Override
    public void onBeforeStart() {
        super.onBeforeStart();

        // Set screen name to Social feed
        setScreenName(getString(FanskitResourceIds.StringIds.fe_analytics_source_id_screen_name_social));
    }

    /**
     * Drops the tab layout reference along with the view it belongs to.
     */
    @Override
    public void onDestroyView() {
        tabLayout = null;
        super.onDestroyView();
    }

    /**
     * Categories are written as JSON even when null, and read back in onCreateContentView.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        JsonBundles.putJsonValue(outState, SocialCategory[].class, categories);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onStart() {
        super.onStart();

        if (categories == null) {
            loadCategories();
        } else {
            setUpPager();
        }
    }

    private class LoadCategoriesTask extends ApiTask<Void, Void, SocialCategory[]> {
        @Override
        protected Context getContext() {
            return SocialFragment.this.getActivity();
        }

        @Override
        protected void handleError(ApiException ex) {
            // Clears the loading state before the default error handling, so the spinner does not
            // outlive a failed fetch.
            setLoadingVisible(false);
            super.handleError(ex);
        }

        @Override
        protected void onSuccess(SocialCategory[] result) {
            // Stored before setUpPager, because the pager adapter reads the field.
            categories = result;
            setUpPager();
            setLoadingVisible(false);
        }

        @Override
        protected SocialCategory[] runInBackground(Void... params) {
            return api.getSocialCategories();
        }
    }
}
