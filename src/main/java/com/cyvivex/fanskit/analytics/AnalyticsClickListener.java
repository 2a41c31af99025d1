/*
 * Wraps a click listener: it queues the clicked view's analytics event with AnalyticsManager, then
 * runs the wrapped listener if there is one.
 */
package com.cyvivex.fanskit.analytics;

import android.view.View;

public class AnalyticsClickListener implements View.OnClickListener {

    private View.OnClickListener delegate;

    protected AnalyticsClickListener(View.OnClickListener delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onClick(View v) {
        // Views that do not implement AnalyticsSource throw ClassCastException here.
        AnalyticsSource source = (AnalyticsSource)v;
        AnalyticsManager.getInstance().track(source.getEventModel());

        if(delegate != null) {
            delegate.onClick(v);
        }
    }
}
