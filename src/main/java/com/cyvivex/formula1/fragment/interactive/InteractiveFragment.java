/*
 * Sets up the interactive section: it builds the category pager once, hides the tab strip when
 * there is at most one category, names the screen for analytics, and makes every category page use
 * this package's GameCategoryFragment.
 */
package com.cyvivex.formula1.fragment.interactive;

import android.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.cyvivex.formula1.R;

public class InteractiveFragment extends com.cyvivex.fanskit.fragments.interactive.InteractiveFragment {
	@Override
	protected void setupViewPager() {
		View view = getView();

		if (view != null) {
			viewPager = (ViewPager) view.findViewById(R.id.content_view_pager);
			// The adapter is created only when the pager has none yet, so repeated setup calls
			// keep the existing pages.
			if (viewPager.getAdapter() == null) {
				CategoryPagerAdapter adapter = new CategoryPagerAdapter();
				if (adapter.getCount() <= 1) {
					View viewPagerTabStrip = viewPager.findViewById(R.id.pager_tab_strip);
					viewPagerTabStrip.setVisibility(View.GONE);
				}
				viewPager.setAdapter(adapter);
				selectCategory();
			}
		}
	}

	@Override
	protected void onBeforeStart() {
		super.onBeforeStart();
		setScreenName(getString(R.string.fe_analytics_source_id_screen_name_interactive));
	}

	@Override
	protected Class<? extends Fragment> getCategoryFragmentClass() {
		return GameCategoryFragment.class;
	}
}
