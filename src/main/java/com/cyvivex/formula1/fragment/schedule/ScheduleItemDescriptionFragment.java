/*
 * Shows the detail of one schedule item, which ScheduleCategoryFragment's row click passes as JSON
 * in the arguments. The banner, time, title, subtitle and description are filled once when the
 * view is created.
 */
package com.cyvivex.formula1.fragment.schedule;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyvivex.fanskit.fragments.BaseFragment;
import com.cyvivex.fanskit.network.ImageLoader;
import com.cyvivex.fanskit.util.JsonBundles;
import com.cyvivex.formula1.R;
import com.cyvivex.formula1.model.schedule.ScheduleItem;

public class ScheduleItemDescriptionFragment extends BaseFragment {

    @Override
    protected View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {

        View view = inflater.inflate(R.layout.f1_fragment_schedule_item_description, container, false);

        ScheduleItem scheduleItem = JsonBundles.getJsonValue(getArguments(), ScheduleItem.class);

        // With no item in the arguments, the layout is returned unfilled.
        if (scheduleItem != null) {
            // The banner is made visible only when the item has an icon; otherwise it keeps the
            // layout's own visibility.
            if (scheduleItem.getStyle() != null && scheduleItem.getStyle().getIcon() != null) {
                ImageView bannerView = (ImageView) view.findViewById(R.id.banner_image_view);
                bannerView.setVisibility(View.VISIBLE);
                ImageLoader imageLoader = new ImageLoader(connectionManager);
                imageLoader.load(scheduleItem.getStyle().getIcon(), bannerView);
            }

            ((TextView)view.findViewById(R.id.time_text_view)).setText(scheduleItem.getFormattedTime());
            ((TextView)view.findViewById(R.id.title_text_view)).setText(scheduleItem.getTitle());
            ((TextView)view.findViewById(R.id.subtitle_text_view)).setText(scheduleItem.getSubtitle());
            ((TextView)view.findViewById(R.id.description_text_view)).setText(scheduleItem.getDescription());
        }

        return view;
    }
}
