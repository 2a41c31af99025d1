/*
 * A Button that reports an analytics event on every click before running the app's own listener.
 * The constructor reads sourceId from the layout's source_id attribute. Because setOnClickListener
 * wraps each listener in AnalyticsClickListener, each click builds a fresh event through
 * getEventModel.
 */
package com.cyvivex.fanskit.analytics;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.Button;

import com.cyvivex.fanskit.FanskitResourceIds;
import com.cyvivex.fanskit.models.AnalyticsEvent;

import java.util.Map;

public class AnalyticsButton extends Button implements AnalyticsSource {

    /**
     * Null when the layout does not set source_id, since TypedArray.getString returns null for an
     * undefined attribute.
     */
    public String sourceId;
    /**
     * Public and uninitialised, so it is null unless a caller assigns it before the click.
     */
    public Map<String, String> parameters;

    public AnalyticsButton(Context context, AttributeSet attrs) {
        super(context, attrs);

        // The TypedArray is recycled right after the read, so no later code may use a.
        TypedArray a = context.obtainStyledAttributes(attrs, FanskitResourceIds.Styleable.AnalyticsButton);
        sourceId = a.getString(FanskitResourceIds.Styleable.AnalyticsButton_source_id);

        a.recycle();
    }

    @Override
    public AnalyticsEvent getEventModel() {
        return new AnalyticsEvent(getResources().getString(FanskitResourceIds.StringIds.fe_analytics_event_type_button), sourceId, parameters);
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        // A null l is still wrapped, so the click is tracked even with no app listener.
        super.setOnClickListener(new AnalyticsClickListener(l));
    }
}
