/*
 * A non-scrolling list that shows legend entries under a single header, rendering each entry as
 * its key and text through a format string resource. setup must be called before the list draws,
 * because the adapter reads the inflater and legends fields that only setup assigns.
 */
package com.cyvivex.fanskit.fragments.event;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cyvivex.fanskit.FanskitResourceIds;
import com.cyvivex.fanskit.components.NonScrollableListView;
import com.cyvivex.fanskit.models.event.Legend;

public class LegendListView extends NonScrollableListView {

    private LayoutInflater inflater;
    private Legend[] legends;


    private void addLegendHeader() {
        // The header is added only when none exists, so calling setup again does not stack a
        // second header.
        if (getHeaderViewsCount() <= 0) {
            addHeaderView(inflater.inflate(FanskitResourceIds.LayoutIds.fe_layout_event_legend_list_header, this, false));
        }
    }

    public LegendListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setup(LayoutInflater inflater, Legend[] legends) {
        this.inflater = inflater;
        this.legends = legends;
        addLegendHeader();
        // A new adapter is created on each setup so the list reflects the legends array just
        // passed in.
        setAdapter(new LegendAdapter());
        // A transparent selector means tapping a row shows no highlight.
        setSelector(android.R.color.transparent);


    }


    private class LegendAdapter extends BaseAdapter {
        public Legend getLegend(int position) {
            return legends[position];
        }

        @Override
        public int getCount() {
            return legends.length;
        }

        @Override
        public Object getItem(int i) {
            return getLegend(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            LegendViewHolder holder = null;
            // Recycled rows reuse the holder stored in their tag. Only new rows are inflated and
            // looked up.
            if (view == null) {
                view = inflater.inflate(FanskitResourceIds.LayoutIds.fe_cell_event_legend, parent, false);
                holder = new LegendViewHolder(view);
                view.setTag(holder);
            } else {
                holder = (LegendViewHolder) view.getTag();
            }

            final Legend legend = getLegend(position);
            holder.bind(legend);
            return view;
        }

        private class LegendViewHolder {
            private TextView legendText;

            public LegendViewHolder(View view) {
                legendText = (TextView) view.findViewById(FanskitResourceIds.ViewIds.keyLegendTextView);
            }

            public void bind(Legend legend) {
                // The format pattern receives the legend's key first and its text second, so its
                // placeholders must follow that order.
                String format = getResources().getString(FanskitResourceIds.StringIds.fe_event_legend_format);
                legendText.setText(String.format(format, legend.getKey(), legend.getLegend()));
            }
        }
    }
}
