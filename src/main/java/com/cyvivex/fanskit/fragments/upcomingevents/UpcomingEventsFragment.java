/*
 * Hosts six month tabs in a swipeable pager, starting at the current month. Each tab is its own
 * UpcomingEventsTabFragment, told its offset from now. onCreate fills the month numbers through
 * initMonths before the pager needs them for titles. The container is also each tab's result
 * listener: a filter chosen in one tab comes back through onResult and is passed to every tab, so
 * all months show the same type.
 */
package com.cyvivex.fanskit.fragments.upcomingevents;

import android.app.Fragment;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cyvivex.fanskit.FanskitResourceIds;
import com.cyvivex.fanskit.analytics.AnalyticsPageListener;
import com.cyvivex.fanskit.components.SlidingTabLayout;
import com.cyvivex.fanskit.fragments.ContainerFragment;

import java.text.DateFormatSymbols;
import java.util.Calendar;

/**
 * A container for month fragments, one tab per month starting with the current one.
 */
public class UpcomingEventsFragment extends ContainerFragment implements ResultCallback {

	private UpcomingEventsTabFragment[] tabFragments;
	private ViewPager viewPager;
	/**
	 * Holds zero-based Calendar month numbers. The array length sets both the number of tab
	 * fragments and the pager's page count.
	 */
	private int[] months = new int[6]; //numbers of the months;


	//Store the information about the current month, and the rollover months
	private void  initMonths(){
		int current = Calendar.getInstance().get(Calendar.MONTH);

		months[0] = current;
		for (int c = 1; c < months.length; c++) {
			// Wraps past December; for example, if the current month is 10 (November), months
			// holds 10, 11, 0, 1, 2, 3.
			months[c] = (current + c) % 12;
		}
	}

	@Override
	public View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		//Set the layout
		View contentView = inflater.inflate(FanskitResourceIds.LayoutIds.fe_fragment_upcoming_events, container, false);

		showMessage(getString(FanskitResourceIds.StringIds.fe_upcoming_title));
		//Create the inner fragments
		tabFragments = new UpcomingEventsTabFragment[months.length];
		for(int c = 0; c < tabFragments.length; c++){
			Bundle args = new Bundle();
			// Each tab gets its index as its month offset, with 0 meaning the current month.
			args.putInt(UpcomingEventsTabFragment.MONTH_OFFSET_KEY, c);
			// The fragment is looked up under its index as a string tag, and the listener is set
			// on whichever instance comes back.
			tabFragments[c] = (UpcomingEventsTabFragment)getOrCreateFragment(""+c, UpcomingEventsTabFragment.class, args);
			tabFragments[c].setListener(this);
		}

		//Initialize the tabbed pager
		viewPager = (ViewPager)contentView.findViewById(FanskitResourceIds.ViewIds.upcoming_events_view_pager);

		MonthPagerAdapter monthPagerAdapter = new MonthPagerAdapter();
		viewPager.setAdapter(monthPagerAdapter);


		SlidingTabLayout slidingTabs = (SlidingTabLayout)contentView.findViewById(FanskitResourceIds.ViewIds.upcoming_events_months_sliding_tabs);
		slidingTabs.setViewPager(viewPager);
		slidingTabs.setOnPageChangeListener(new AnalyticsPageListener(viewPager, getString(FanskitResourceIds.StringIds.fe_analytics_source_id_tabs_upcoming_month)));


		return contentView;
	}

    @Override
    public void onResult(String result) {
        // This includes the tab that sent the result, so it refreshes by the same path as the
        // others.
        for (UpcomingEventsTabFragment tabFragment : tabFragments){
            tabFragment.onResult(result);
        }
    }

	@Override
	public void onBeforeStart() {
		super.onBeforeStart();
		setScreenName(getString(FanskitResourceIds.StringIds.fe_analytics_source_id_screen_name_upcoming));
	}


	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);

		this.initMonths();
	}


	private class MonthPagerAdapter extends android.support.v13.app.FragmentPagerAdapter {

		public MonthPagerAdapter(){
			super(getFragmentManager());
		}

		@Override
		public Fragment getItem(int position) {
			return tabFragments[position];
		}

		@Override
		public int getCount() {
			return months.length;
		}

		@Override
		public CharSequence getPageTitle(int position) {
			DateFormatSymbols symbols = new DateFormatSymbols();
			String[] renders = symbols.getMonths();
			// getMonths is zero-based with January first, matching Calendar.MONTH, so month 0
			// renders as the locale's name for January.
			return renders[months[position]];
		}

	}



}
