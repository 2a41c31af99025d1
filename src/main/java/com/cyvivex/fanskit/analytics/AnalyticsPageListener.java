package com.cyvivex.fanskit.analytics;

import android.support.v4.view.ViewPager;

import com.cyvivex.fanskit.FanskitResourceIds;

/**
 * Page-change listener for a ViewPager that passes every callback on to an optional delegate. On
 * each page selection it also logs a tab-select event. The source id is the tabName given at
 * construction, not the selected index, so every page of the pager logs the same source id.
 */
public class AnalyticsPageListener implements ViewPager.OnPageChangeListener {

    private String eventType;
    private String tabName;
    private ViewPager.OnPageChangeListener delegate;

    public AnalyticsPageListener(ViewPager pager, String tabName) {
        this(pager, tabName, null);
    }

    public AnalyticsPageListener(ViewPager pager, String tabName, ViewPager.OnPageChangeListener delegate) {
        // The event type is resolved once from the pager's resources, so the pager must have
        // resources when this is built.
        this.eventType = pager.getResources().getString(FanskitResourceIds.StringIds.fe_analytics_event_type_tab_select);
        this.tabName = tabName;
        this.delegate = delegate;
    }

    @Override
    public void onPageSelected(int i) {
        if(delegate != null) {
            // The delegate runs before the event is logged; logging goes through AnalyticsManager,
            // so init must have run.
            delegate.onPageSelected(i);
        }
        AnalyticsManager.logEvent(eventType, tabName, null);
    }

    @Override
    public void onPageScrolled(int i, float v, int i2) {
        if(delegate != null) {
            delegate.onPageScrolled(i, v, i2);
        }
    }

    @Override
    public void onPageScrollStateChanged(int i) {
        if(delegate != null) {
            delegate.onPageScrollStateChanged(i);
        }
    }
}
