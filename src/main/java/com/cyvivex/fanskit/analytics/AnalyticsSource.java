/*
 * Implemented by views that AnalyticsClickListener tracks; getEventModel builds the event reported
 * for each click.
 */
package com.cyvivex.fanskit.analytics;

import com.cyvivex.fanskit.models.AnalyticsEvent;

public interface AnalyticsSource {

    AnalyticsEvent getEventModel();
}
