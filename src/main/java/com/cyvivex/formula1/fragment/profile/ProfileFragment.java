/*
 * Builds the profile screen as a tabbed pager whose tabs come from a server-side menu. On start
 * with no cached menu, it shows the loading state and requests code 1002, which createTask maps to
 * CategoryLoadTask. That task records the first data-set category id and then requests 1001, whose
 * MenuLoadTask finds the "profile" node under "menuContent" and calls createTabFragments. Each
 * tab's sub-category key picks a fragment class from tabFragmentClasses, which must be filled
 * before tabs are built. The resolved menu is kept in the instance-state bundle as JSON, so a
 * recreated fragment rebuilds its tabs without the two loads.
 */
package com.cyvivex.formula1.fragment.profile;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cyvivex.fanskit.analytics.AnalyticsPageListener;
import com.cyvivex.fanskit.core.EventManager;
import com.cyvivex.fanskit.exceptions.ApiException;
import com.cyvivex.fanskit.fragments.profile.ProfileTabPageFragment;
import com.cyvivex.fanskit.models.navigation.FeatureCategory;
import com.cyvivex.fanskit.tasks.ApiTask;
import com.cyvivex.fanskit.util.FeatureCategoryFinder;
import com.cyvivex.fanskit.util.JsonBundles;
import com.cyvivex.formula1.R;
import com.cyvivex.formula1.api.Formula1DataSource;
import com.cyvivex.formula1.model.generic.GenericDataSetCategory;

import java.util.HashMap;
import java.util.Map;

public class ProfileFragment extends com.cyvivex.fanskit.fragments.profile.ProfileFragment {
    /**
     * Argument key under which the settings tab receives categoryId;
     * ProfileSubCategoryTabPageFragment reads it back in onCreate.
     */
    public static String categoryIdKey = "category-id-key";
    /**
     * These three keys are the menu sub-category keys that registerTabFragmentClasses maps to tab
     * fragment classes.
     */
    public static String userInfoTabKey = "profileUserInfo";
    public static String settingsTabKey = "profileSettings";
    public static String ticketingPeriodsTabKey = "profileTicketingPeriods";

    /**
     * Id of the first category returned by CategoryLoadTask; it stays at its previous value (0 on
     * a fresh instance) when that call returns an empty array.
     */
    private int categoryId;
    /**
     * The "profile" menu node whose sub-categories become tabs; null until MenuLoadTask finds it
     * or it is restored from saved state.
     */
    private FeatureCategory menuCategory;
    private String tabTitles[];
    /**
     * Maps a sub-category key to the fragment class shown for it; a key not registered here makes
     * getTabFragmentClass return null.
     */
    private Map<String, Class<? extends android.app.Fragment>> tabFragmentClasses = new HashMap<>();

    private Class<? extends android.app.Fragment> getTabFragmentClass(String key) {
        return tabFragmentClasses.get(key);
    }

    private void registerTabFragmentClasses() {
        tabFragmentClasses.put(userInfoTabKey, ProfileTabPageFragment.class);
        tabFragmentClasses.put(settingsTabKey, ProfileSubCategoryTabPageFragment.class);
        tabFragmentClasses.put(ticketingPeriodsTabKey, TicketingPeriodsTabPageFragment.class);
    }

    @Override
    public View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final ViewGroup rootView = (ViewGroup) inflater.inflate(R.layout.f1_fragment_profile, container, false);

        viewPager = (ViewPager) rootView.findViewById(R.id.profile_view_pager);

        if (savedInstanceState != null) {
            menuCategory = JsonBundles.getJsonValue(savedInstanceState, FeatureCategory.class);
        }

        // Registration happens here, before onStart can reach createTabFragments, so that key
        // lookups find their classes.
        registerTabFragmentClasses();

        return rootView;
    }

    @Override
    protected void setUpPager() {
        // The adapter and page listener are attached only once, so later createTabFragments calls
        // (each onStart with a cached menu) refresh the arrays without replacing them.
        if (viewPager.getAdapter() == null) {
            viewPager.setAdapter(new TabPagerAdapter());

            viewPager.setOnPageChangeListener(
                    new AnalyticsPageListener(viewPager, getString(R.string.fe_analytics_source_id_tabs_profile), this));

            // Reports the page already on screen, since the page listener set above is only told
            // of later page changes.
            onPageSelected(viewPager.getCurrentItem());
        }
    }

    @Override
    protected void createTabFragments() {
        // With no menu, or a menu with zero sub-categories, nothing is built and the pager keeps
        // no adapter.
        if (menuCategory != null) {
            int numTabs = menuCategory.getSubCategoriesCount();

            if (numTabs > 0) {
                fragments = new android.app.Fragment[numTabs];
                tabTitles = new String[numTabs];

                for (int i = 0; i < numTabs; i++) {
                    String tabFragmentKey = menuCategory.getSubCategories().get(i).getKey();
                    Bundle args = new Bundle();

                    // Only the settings tab gets the category id; with categoryId 15, for example,
                    // that tab is created with category-id-key = 15 and then loads under request
                    // code 2015.
                    if (tabFragmentKey.equals(settingsTabKey)) {
                        args.putInt(categoryIdKey, categoryId);
                    }

                    // The tab index as a string identifies each fragment, so tab 0 is looked up or
                    // created under "0".
                    fragments[i] = getOrCreateFragment(
                            String.valueOf(i), getTabFragmentClass(tabFragmentKey), args);

                    // Child tabs reach this fragment through getTargetFragment;
                    // TicketingPeriodsTabPageFragment casts it to ContainerFragment to register
                    // its tasks.
                    fragments[i].setTargetFragment(this, 0);
                    tabTitles[i] = menuCategory.getSubCategories().get(i).getFeature().getLabel();
                }

                setUpPager();
            }
        }
    }

    @Override
    public ApiTask<?, ?, ?> createTask(int requestCode) {
        ApiTask<?, ?, ?> task;

        switch (requestCode) {
            // load the menu
            case 1001:
                task = new MenuLoadTask();
                break;
            // load the data set category group
            case 1002:
                task = new CategoryLoadTask();
                break;
            default:
                task = super.createTask(requestCode);
                break;
        }

        return task;
    }

    @Override
    public Object[] getTaskArgs(int requestCode) {
        Object[] args;

        switch (requestCode) {
            case 1001:
            case 1002:
                // Both request codes take the current event's id as their only argument, which the
                // tasks read back as args[0].
                int eventId = EventManager.getInstance().getCurrentEvent().getId();
                args = new Integer[]{eventId};
                break;
            default:
                args = super.getTaskArgs(requestCode);
                break;
        }

        return args;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // A menu that has not loaded yet is not written, so a restored fragment in that state goes
        // through the loading path in onStart again.
        if (menuCategory != null) {
            JsonBundles.putJsonValue(outState, FeatureCategory.class, menuCategory);
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        if (menuCategory == null) {
            setLoadingVisible(true);
            getTask(1002);
        } else {
            createTabFragments();
        }
    }

    /**
     * Pages are read straight from the fragments and tabTitles arrays built in createTabFragments,
     * so the count follows the last arrays built.
     */
    private class TabPagerAdapter extends android.support.v13.app.FragmentPagerAdapter {
        public TabPagerAdapter() {
            super(getFragmentManager());
        }

        @Override
        public android.app.Fragment getItem(int position) {
            return fragments[position];
        }

        @Override
        public int getCount() {
            return fragments.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            String title = tabTitles[position];
            // Titles are shown in upper case, e.g. "Settings" becomes "SETTINGS"; a null label
            // stays null.
            return title != null ? title.toUpperCase() : null;
        }
    }

    private class MenuLoadTask extends ApiTask<Integer, Void, FeatureCategory> {
        @Override
        protected Context getContext() {
            return getActivity();
        }

        @Override
        protected FeatureCategory runInBackground(Integer... args) {
            int eventId = args[0];
            return api.getFeatureCategory(eventId);
        }

        @Override
        protected void handleError(ApiException exception) {
            setLoadingVisible(false);
            super.handleError(exception);
        }

        @Override
        protected void onSuccess(FeatureCategory category) {
            // The profile node is found two levels down; if "menuContent" is missing, menuCategory
            // is left as it was and no tabs are built, but loading is still hidden.
            FeatureCategory contentMenu = FeatureCategoryFinder.findCategory(category, "menuContent");
            if (contentMenu != null) {
                menuCategory = FeatureCategoryFinder.findCategory(contentMenu, "profile");
                createTabFragments();
            }

            setLoadingVisible(false);
        }
    }

    private class CategoryLoadTask extends ApiTask<Integer, Void, GenericDataSetCategory[]> {

        @Override
        protected Context getContext() {
            return getActivity();
        }

        @Override
        protected GenericDataSetCategory[] runInBackground(Integer... args) {
            int eventId = args[0];

            // api is cast to Formula1DataSource to reach the category group call.
            return ((Formula1DataSource) api).getDataSetCategoryGroup(eventId);
        }

        @Override
        protected void handleError(ApiException exception) {
            setLoadingVisible(false);
            super.handleError(exception);
        }

        @Override
        protected void onSuccess(GenericDataSetCategory[] categories) {
            // An empty result keeps the previous categoryId rather than failing.
            if (categories.length > 0) {
                categoryId = categories[0].getId();
            }

            // The menu is requested only after the category id is known, so the settings tab is
            // built with it; loading stays visible until MenuLoadTask finishes.
            getTask(1001);
        }
    }
}
