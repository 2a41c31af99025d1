/*
 * Shows the current event's interactive game categories as tabs, with one category fragment per
 * page. onCreateContentView restores categories from saved state or reads a requested category,
 * game and result flag from the arguments. onStart sets the title, builds the pager at once when
 * categories were already loaded from the server, and then requests the categories task again. On
 * success the task stores the categories and builds the pager. The pager is attached once and
 * preselects the requested category a single time.
 */
package com.cyvivex.fanskit.fragments.interactive;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.support.v13.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cyvivex.fanskit.FanskitResourceIds.LayoutIds;
import com.cyvivex.fanskit.FanskitResourceIds.StringIds;
import com.cyvivex.fanskit.FanskitResourceIds.ViewIds;
import com.cyvivex.fanskit.activities.FansMainActivity;
import com.cyvivex.fanskit.components.SlidingTabLayout;
import com.cyvivex.fanskit.core.EventManager;
import com.cyvivex.fanskit.exceptions.ApiException;
import com.cyvivex.fanskit.exceptions.AuthException;
import com.cyvivex.fanskit.fragments.ContainerFragment;
import com.cyvivex.fanskit.fragments.home.HomeFragment;
import com.cyvivex.fanskit.models.Action;
import com.cyvivex.fanskit.models.interactive.Category;
import com.cyvivex.fanskit.tasks.ApiTask;
import com.cyvivex.fanskit.util.JsonBundles;

/**
 * Interactive menu that contains several interactive game categories.
 */
public class InteractiveFragment extends ContainerFragment {
    protected ViewPager viewPager;
    protected SlidingTabLayout tabLayout;
    private Category[] categories;
    /**
     * True once categories came from the server, also after a restore; it decides whether onStart
     * builds the pager right away and whether the loading indicator is shown.
     */
    private boolean loadedFromServer;
    public static final String TAG = InteractiveFragment.class.getName();
    /**
     * -1 means not known yet; onCreateContentView then takes the current event's id.
     */
    private int eventId = -1;
    private int gameId;
    /**
     * A value above 0 names the category to open; it is set to -1 once used or after a restore.
     */
    private int categoryId;
    private boolean showResult = false;

    private void loadContent(boolean showLoading) {
        setLoadingVisible(showLoading);
        getTask(0);
    }

    @Override
    protected View onCreateContentView(LayoutInflater inflater,
                               ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutIds.fe_layout_tabbed_view_pager, container, false);

        // Load data
        if (categories == null) {
            // On restore the requested category and result flag are dropped, so a restored screen
            // does not jump to the requested tab again; gameId keeps its field value.
            if (savedInstanceState != null) {
                loadedFromServer = savedInstanceState.getBoolean("loadedFromServer");
                eventId = savedInstanceState.getInt("eventId", -1);
                categories = JsonBundles.getJsonValue(savedInstanceState, Category[].class);
                categoryId = -1;
                showResult = false;
            } else {
                categoryId = getArguments().getInt("category_id");
                gameId = getArguments().getInt("game_id");
                showResult = getArguments().getBoolean("show_result");
                loadedFromServer = false;
            }
        }
        // Covers first creation and a restore where no categories were saved, since the event id
        // is saved only together with categories.
        if (eventId == -1) {
            eventId = EventManager.getInstance().getCurrentEvent().getId();
        }
        return view;
    }

    protected void setupViewPager() {
        View view = getView();

        // Without a view, before it is created or after it is destroyed, nothing is set up.
        if (view != null) {
            viewPager = (ViewPager) view.findViewById(ViewIds.content_view_pager);
            tabLayout = (SlidingTabLayout) view.findViewById(com.cyvivex.fanskit.R.id.sliding_tabs);

            // Only attach the adapter once
            if (viewPager.getAdapter() == null) {
                viewPager.setAdapter(new CategoryPagerAdapter());
                tabLayout.setViewPager(viewPager);
                selectCategory();
            }
        }
    }

    protected void selectCategory() {
        // Finds the first page after page 0 whose category id matches. For example, ids [7, 9, 4]
        // with categoryId 4 select page 2, while categoryId 7 stays on page 0; no match leaves the
        // selection alone.
        if (categoryId > 0) {
            for (int i = 0; i < categories.length; i++) {
                Category c = categories[i];

                // The first page is already selected
                if (i > 0 && c.getId() == categoryId) {
                    viewPager.setCurrentItem(i);
                    break;
                }
            }

            // Use the categoryId only once
            categoryId = -1;
        }
    }

    @Override
    public com.cyvivex.fanskit.tasks.ApiTask<?, ?, ?> createTask(int taskId) {
        return new CategoriesLoadTask();
    }

    @Override
    public Object[] getTaskArgs(int taskId) {
        // The single task argument is the current event's id, read fresh from EventManager on
        // every call.
        return new Integer[] {EventManager.getInstance().getCurrentEvent().getId()};
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("loadedFromServer", loadedFromServer);
        // The event id and categories are saved only when categories exist; a restore without them
        // falls back to the current event and requests the categories again.
        if (categories != null) {
            outState.putInt("eventId", eventId);
            JsonBundles.putJsonValue(outState, Category[].class, categories);
        }
    }

    /**
     * Subclasses can override this hook to use a different fragment class for every page.
     */
    protected Class<? extends Fragment> getCategoryFragmentClass() {
        return GameCategoryFragment.class;
    }

    protected class CategoryPagerAdapter extends FragmentPagerAdapter {

        private Fragment[] fragments;

        public CategoryPagerAdapter() {
            super(getFragmentManager());
            // Creates one page per category, or none while categories is null. Each page gets the
            // event id and its category in its arguments and is tagged with its index as a string,
            // e.g. "0", "1".
            fragments = new Fragment[categories != null ? categories.length : 0];
            for (int i = 0; i < fragments.length; i++) {
                Category category = categories[i];
                Bundle args = new Bundle();
                args.putInt("eventId", eventId);
                JsonBundles.putJsonValue(args, Category.class, category);

                fragments[i] = getOrCreateFragment("" + i, getCategoryFragmentClass(), args);
            }
        }

        @Override
        public Fragment getItem(int position) {
            Fragment categoryFragment = fragments[position];
            Category category = categories[position];

            // Only the page whose category equals the pending categoryId gets the game id and
            // result flag, and the container's own category_id argument is set to -1. Every other
            // page gets category_id -1 in its own arguments.
            if(categoryId == category.getId()){
                categoryFragment.getArguments().putInt("game_id", gameId);
                categoryFragment.getArguments().putBoolean("show_result", showResult);

                // Use the categoryId only once
                getArguments().putInt("category_id", -1);
            } else {
                // Use the categoryId only once
                categoryFragment.getArguments().putInt("category_id", -1);
            }

            return fragments[position];
        }

        @Override
        public int getCount() {
            return fragments.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Titles are read from the categories array at call time.
            return categories[position].getName();
        }
    }

    private class CategoriesLoadTask extends ApiTask<Integer, Void, Category[]> {

        protected Category[] fetchCategories(Integer ...params) {
            // The single parameter is the event id supplied by getTaskArgs.
            int eventId = params[0];
            return api.getInteractiveCategories(eventId);
        }

        @Override
        protected Category[] runInBackground(Integer... params) {
            return fetchCategories(params);
        }

        @Override
        protected void onSuccess(Category[] categories) {
            // Categories and the flag are stored before setupViewPager, because the adapter built
            // there reads the categories array.
            InteractiveFragment.this.categories = categories;
            loadedFromServer = true;
            setupViewPager();
            setLoadingVisible(false);
        }

        @Override
        protected Context getContext() {
            return getActivity();
        }

        @Override
        protected void handleError(ApiException exception) {
            // The loading indicator is hidden before either branch. An auth failure navigates to
            // the home screen through the main activity, and any other error goes to the base
            // handler.
            setLoadingVisible(false);
            if (exception instanceof AuthException) {
                ((FansMainActivity) getActivity()).navigateTo(new Action("home", (Bundle) null), false, HomeFragment.TAG);
            } else {
                super.handleError(exception);
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        showMessage(getString(StringIds.fe_interactive_games_title));
        // Categories held from an earlier server load are shown right away; loadContent still
        // requests fresh ones, showing the loading indicator only when nothing was loaded yet.
        if (loadedFromServer) {
            setupViewPager();
        }
        loadContent(!loadedFromServer);
    }

}
