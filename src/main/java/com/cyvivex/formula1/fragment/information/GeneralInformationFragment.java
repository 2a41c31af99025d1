/*
 * Shows the general information categories in a pager, with one InformationCategoryFragment per
 * page. Categories are loaded by page through the data source. Each page fragment gets the page
 * position as its category id, plus the serialized style. After the pager is set up, a page
 * listener reports tab changes to analytics.
 */
package com.cyvivex.formula1.fragment.information;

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

public class GeneralInformationFragment extends BaseInformationFragment {

    @Override
    protected Fragment createFragment(int position, Style style) {
        // The position doubles as the category id, and its string form is the tag passed to
        // getOrCreateFragment for this page.
        Bundle args = new Bundle();
        args.putInt("category-id", position);
        JsonBundles.putJsonValue(args, Style.class, style);
        return getOrCreateFragment("" + position, InformationCategoryFragment.class, args);
    }

    @Override
    protected View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        showMessage(getString(R.string.fe_general_information_title));
        return super.onCreateContentView(inflater, container, savedInstanceState);
    }

    @Override
    protected GenericDataSetCategory[] loadCategories(Formula1DataSource api, int page) {
        return api.getDataSetCategories(page);
    }

    @Override
    protected void setUpPager() {
        super.setUpPager();
        // The analytics listener is attached only after super.setUpPager has run, and only when
        // the view exists.
        if (getView() != null) {
            ViewPager viewPager = (ViewPager) getView().findViewById(R.id.content_view_pager);
            viewPager.setOnPageChangeListener(new AnalyticsPageListener(viewPager, getString(R.string.fe_analytics_source_id_tabs_general_info), this));
        }
    }

    @Override
    protected void onBeforeStart() {
        super.onBeforeStart();
        setScreenName(getString(R.string.fe_analytics_source_id_screen_name_general_info));
    }

 }
