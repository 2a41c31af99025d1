/*
 * Shows one schedule category as a list. The category is fetched by a background task on first
 * start, kept in the fragment and saved as JSON in instance state, so a recreated view rebinds
 * from the saved copy without refetching. The adapter reads the category's items when it is built,
 * so bindScheduleItems must run after category is set. Each row shows an optional banner icon,
 * time, title and optional subtitle. Rows with a description open a detail screen through the main
 * activity.
 */
package com.cyvivex.formula1.fragment.schedule;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.cyvivex.fanskit.activities.FansMainActivity;
import com.cyvivex.fanskit.exceptions.ApiException;
import com.cyvivex.fanskit.core.FontManager;
import com.cyvivex.fanskit.models.Action;
import com.cyvivex.fanskit.models.Style;
import com.cyvivex.fanskit.network.ImageLoader;
import com.cyvivex.fanskit.tasks.ApiTask;
import com.cyvivex.fanskit.util.JsonBundles;
import com.cyvivex.formula1.R;
import com.cyvivex.formula1.api.Formula1DataSource;
import com.cyvivex.formula1.fragment.BaseInformationCategoryFragment;
import com.cyvivex.formula1.model.schedule.ScheduleCategory;
import com.cyvivex.formula1.model.schedule.ScheduleItem;

public class ScheduleCategoryFragment extends BaseInformationCategoryFragment {

    /**
     * Null until the task succeeds or saved state restores it. onStart uses null to decide whether
     * to fetch.
     */
    private ScheduleCategory category;

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved through JsonBundles and read back the same way in onCreateContentView.
        JsonBundles.putJsonValue(outState, ScheduleCategory.class, category);
    }

    @Override
    protected View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        if (bundle != null) {
            // Restored before the view is built, so onStart binds the list instead of fetching.
            category = JsonBundles.getJsonValue(bundle, ScheduleCategory.class);
        }
        return super.onCreateContentView(inflater, container, bundle);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (category == null) {
            setLoadingVisible(true);
            // createTask ignores the code. runInBackground expects args[0] as the schedule id and args[1] as
            // the category id.
            getTask(0);
        } else {
            // A new adapter is built on each start so it picks up the current category.
            bindScheduleItems();
        }
    }

    @Override
    public ApiTask<?, ?, ?> createTask(int taskCode) {
        // Every task code yields the same task.
        return new ScheduleCategoryTask();
    }

    private void bindScheduleItems() {
        // With no view, for example after it was destroyed, nothing is bound.
        View contentView = getView();
        if (contentView != null) {
            ListView listView = (ListView)contentView.findViewById(R.id.information_list);
            ScheduleItemAdapter adapter = new ScheduleItemAdapter() ;
            listView.setAdapter(adapter);
            // The adapter is also the click listener, so click positions index the same items
            // array that the rows show.
            listView.setOnItemClickListener(adapter);
        }
    }

    private class ScheduleCategoryTask extends ApiTask<Integer, Void, ScheduleCategory> {

        @Override
        protected Context getContext() {
            return getActivity();
        }

        @Override
        protected ScheduleCategory runInBackground(Integer... args) {
            int scheduleId = args[0];
            int categoryId = args[1];
            return ((Formula1DataSource)api).getScheduleCategory(scheduleId, categoryId);
        }

        @Override
        protected void handleError(ApiException e) {
            // The spinner is hidden before the base handler reports the error.
            setLoadingVisible(false);
            super.handleError(e);
        }

        @Override
        protected void onSuccess(ScheduleCategory category) {
            ScheduleCategoryFragment.this.category = category;
            // A null result stores null and leaves the spinner showing. The next onStart then
            // fetches again.
            if (category != null) {
                bindScheduleItems();
                setLoadingVisible(false);
            }
        }
    }

    private class ScheduleItemAdapter extends BaseAdapter implements AdapterView.OnItemClickListener {

        private ImageLoader imageLoader;

        /**
         * A snapshot of the category's items taken at construction. It is null when category is
         * null, and getCount then returns 0.
         */
        private ScheduleItem[] items;

        public ScheduleItemAdapter() {
            if (category != null) {
                items = category.getScheduleItems();
            }
            imageLoader = new ImageLoader(connectionManager);
        }

        /**
         * There is no bounds check; location must lie in 0..getCount()-1.
         */
        public ScheduleItem getItemAt(int location) {
            return items[location];
        }

        @Override
        public int getCount() {
            return items != null ? items.length : 0;
        }

        @Override
        public Object getItem(int position) {
            return getItemAt(position);
        }

        @Override
        public long getItemId(int position) {
            // The row id is the schedule item's own id.
            return getItemAt(position).getId();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ScheduleItemViewHolder holder;

            // Recycled cells reuse their holder from the tag, so view lookups happen once per
            // cell.
            if (convertView == null) {
                LayoutInflater inflater = getActivity().getLayoutInflater();
                convertView = inflater.inflate(R.layout.f1_cell_schedule, parent, false);
                holder = new ScheduleItemViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ScheduleItemViewHolder) convertView.getTag();
            }

            holder.bind(getItemAt(position));

            return convertView;
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            ScheduleItem item = getItemAt(position);
            // Only items with a description navigate. The item goes into the action bundle as
            // JSON; ScheduleItemDescriptionFragment reads an item from its arguments through
            // JsonBundles.
            if (item.getDescription() != null) {
                Bundle bundle = new Bundle();
                JsonBundles.putJsonValue(bundle, ScheduleItem.class, item);
                Action action = new Action("scheduleItemDescription", bundle);
                ((FansMainActivity) getActivity()).navigateTo(action, true, null);
            }
        }

        private class ScheduleItemViewHolder {

            private ImageView bannerView;
            private TextView timeView;
            private TextView titleView;
            private TextView subtitleView;
            private ImageView arrowView;

            private ScheduleItemViewHolder(View cellView) {
                bannerView = (ImageView) cellView.findViewById(R.id.banner_image_view);
                arrowView = (ImageView) cellView.findViewById(R.id.details_arrow_image_view);
                timeView = (TextView) cellView.findViewById(R.id.time_text_view);
                titleView = (TextView) cellView.findViewById(R.id.title_text_view);
                subtitleView = (TextView) cellView.findViewById(R.id.subtitle_text_view);
            }

            private void bind(ScheduleItem item) {
                Style style = item.getStyle();
                // Cleared first so a recycled cell does not keep the previous row's banner.
                bannerView.setImageBitmap(null);
                if (style != null && style.getIcon() != null) {
                    bannerView.setVisibility(View.VISIBLE);
                    imageLoader.load(style.getIcon(), bannerView);
                } else {
                    bannerView.setImageBitmap(null);
                    bannerView.setVisibility(View.GONE);
                }
                timeView.setText(item.getFormattedTime());
                timeView.setTypeface(FontManager.regularFont);
                // The title must not be null; it is uppercased in the default locale.
                titleView.setText(item.getTitle().toUpperCase());
                titleView.setTypeface(FontManager.regularFont);
                if (item.getDescription() != null) {
                    arrowView.setVisibility(View.VISIBLE);
                } else {
                    arrowView.setVisibility(View.GONE);
                }
                // An empty subtitle counts as missing, and the view is hidden so the row
                // collapses.
                if (item.getSubtitle() != null && !item.getSubtitle().contentEquals("")) {
                    subtitleView.setVisibility(View.VISIBLE);
                    subtitleView.setText(item.getSubtitle());
                    subtitleView.setTypeface(FontManager.regularFont);
                } else {
                    subtitleView.setVisibility(View.GONE);
                }
            }
        }
    }
}
