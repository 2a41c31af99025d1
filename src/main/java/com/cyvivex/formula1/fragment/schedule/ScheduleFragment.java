/*
 * Builds the schedule screen as a pager with one ScheduleCategoryFragment per category.
 * loadCategories fetches the schedule and records its active category id. setCategories then moves
 * the pager to the page with that id. The id is saved across recreation and restored in
 * onCreateContentView.
 */
package com.cyvivex.formula1.fragment.schedule;

import android.app.Fragment;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cyvivex.fanskit.analytics.AnalyticsPageListener;
import com.cyvivex.fanskit.models.Style;
import com.cyvivex.fanskit.util.JsonBundles;
import com.cyvivex.formula1.R;
import com.cyvivex.formula1.api.Formula1DataSource;
import com.cyvivex.formula1.fragment.BaseInformationFragment;
import com.cyvivex.formula1.model.generic.GenericDataSetCategory;
import com.cyvivex.formula1.model.schedule.Schedule;

public class ScheduleFragment extends BaseInformationFragment {

    /**
     * A category id, not a pager position. It stays 0 until loaded or restored.
     */
    private int selectedCategoryId;

    @Override
    protected Fragment createFragment(int categoryId, Style style) {
        Bundle bundle = new Bundle();
        bundle.putInt("category-id", categoryId);
        JsonBundles.putJsonValue(bundle, Style.class, style);
        // The id string is the lookup key, so an existing page fragment is reused rather than
        // created again.
        return getOrCreateFragment(categoryId + "", ScheduleCategoryFragment.class, bundle);
    }

    @Override
    protected View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        showMessage(getString(R.string.fe_schedule_title));
        if (bundle != null) {
            selectedCategoryId = bundle.getInt("active-category-id");
        }
        return super.onCreateContentView(inflater, container, bundle);
    }

    @Override
    protected void setCategories(GenericDataSetCategory[] categories) {
        super.setCategories(categories);
        View contentView = getView();
        if (contentView != null) {
            ViewPager viewPager = (ViewPager) contentView.findViewById(R.id.content_view_pager);
            // A linear scan; if several ids match, the last one wins, and with no match the pager
            // stays put. Example: ids [5, 7, 9] with 7 selected gives setCurrentItem(1).
            for (int i = 0; i < categories.length; i++) {
                if (categories[i].getId() == selectedCategoryId) {
                    viewPager.setCurrentItem(i);
                }
            }
        }
    }

    @Override
    protected GenericDataSetCategory[] loadCategories(Formula1DataSource api, int contentId) {
        Schedule schedule = api.getSchedule(contentId);
        // setCategories reads this id to choose the initial page.
        selectedCategoryId = schedule.getActiveCategoryId();
        return schedule.getScheduleCategories();
    }

    @Override
    protected void setUpPager() {
        super.setUpPager();
        if(getView() != null) {
            ViewPager viewPager = (ViewPager) getView().findViewById(R.id.content_view_pager);
            // Page changes are reported to analytics under the schedule tabs source id.
            viewPager.setOnPageChangeListener(new AnalyticsPageListener(viewPager,
                    getString(R.string.fe_analytics_source_id_tabs_schedule), this));
        }
    }

    @Override
    protected void onBeforeStart() {
        super.onBeforeStart();
        setScreenName(getString(R.string.fe_analytics_source_id_screen_name_schedule));
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("active-category-id", selectedCategoryId);
    }
}
