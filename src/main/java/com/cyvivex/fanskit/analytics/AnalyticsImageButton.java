/*
 * An ImageButton that tracks clicks the same way AnalyticsButton does. It reads the
 * AnalyticsButton styleable, so layouts use the same source_id attribute. It also reports the
 * button event type, so its events look the same as plain button events.
 */
package com.cyvivex.fanskit.analytics;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ImageButton;

import com.cyvivex.fanskit.FanskitResourceIds;
import com.cyvivex.fanskit.models.AnalyticsEvent;

import java.util.Map;

public class AnalyticsImageButton extends ImageButton implements AnalyticsSource {

    public String sourceId;
    /**
     * Null until a caller assigns it, and it is read at click time.
     */
    public Map<String, String> parameters;

    public AnalyticsImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray a = context.obtainStyledAttributes(attrs, FanskitResourceIds.Styleable.AnalyticsButton);
        sourceId = a.getString(FanskitResourceIds.Styleable.AnalyticsButton_source_id);

        // Recycled immediately, so a must not be read after this.
        a.recycle();
    }

    @Override
    public AnalyticsEvent getEventModel() {
        return new AnalyticsEvent(getResources().getString(FanskitResourceIds.StringIds.fe_analytics_event_type_button), sourceId, parameters);
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        // Each listener, null included, is wrapped, so every click reaches AnalyticsManager.track.
        super.setOnClickListener(new AnalyticsClickListener(l));
    }
}
