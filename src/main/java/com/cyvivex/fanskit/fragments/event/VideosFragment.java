/*
 * Lists an event's live content items, refreshes them each time the fragment becomes visible, and
 * opens the video player when a row is tapped. onBecomeVisible calls refreshVideos, which first
 * redraws any cached LiveContent and then fetches fresh items. If the fragment is not yet added,
 * the fetch is deferred to onStart through pendingLoad. Fetched content is kept in liveContent,
 * saved to the instance state as JSON and restored in onCreateContentView, so a recreated fragment
 * can show the old list without a spinner. Hiding the fragment passes it to
 * connectionManager.cancel.
 */
package com.cyvivex.fanskit.fragments.event;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.cyvivex.fanskit.FanskitResourceIds;
import com.cyvivex.fanskit.activities.BaseActivity;
import com.cyvivex.fanskit.activities.VideoPlayerActivity;
import com.cyvivex.fanskit.analytics.AnalyticsManager;
import com.cyvivex.fanskit.analytics.AnalyticsParams;
import com.cyvivex.fanskit.components.TimeAgoTextView;
import com.cyvivex.fanskit.core.FontManager;
import com.cyvivex.fanskit.exceptions.ApiException;
import com.cyvivex.fanskit.fragments.BaseFragment;
import com.cyvivex.fanskit.fragments.callback.FragmentVisibilityListener;
import com.cyvivex.fanskit.models.Feature;
import com.cyvivex.fanskit.models.event.LiveContent;
import com.cyvivex.fanskit.models.event.LiveContentItem;
import com.cyvivex.fanskit.network.ImageLoader;
import com.cyvivex.fanskit.endpoints.EventEndpoints;
import com.cyvivex.fanskit.network.handling.ActivityRequestTask;
import com.cyvivex.fanskit.network.handling.ApiResponse;
import com.cyvivex.fanskit.util.JsonBundles;

public class VideosFragment extends BaseFragment implements AdapterView.OnItemClickListener, FragmentVisibilityListener {

    public static final String TAG = VideosFragment.class.getSimpleName();

    private int eventId;
    /**
     * Backs both the adapter and onItemClick, so list positions index directly into its items
     * array.
     */
    private LiveContent liveContent;
    /**
     * Set when a refresh is requested before the fragment is added; onStart acts on it once and
     * clears it.
     */
    private boolean pendingLoad;

    public VideosFragment() {

    }

    @Override
    public View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(FanskitResourceIds.LayoutIds.fe_fragment_event_live_content, container, false);

        eventId = getArguments().getInt("eventID");
        Feature feature = getArguments().getParcelable("eventFeature");

        // Restoring only fills the field; the list is drawn on the next refreshVideos.
        if (savedInstanceState != null)
            liveContent = JsonBundles.getJsonValue(savedInstanceState, LiveContent.class);

        //set up the banner
        if (feature.getStyle() != null && feature.getStyle().getBanner() != null) {
            ImageView bannerImageView = (ImageView) rootView.findViewById(FanskitResourceIds.ViewIds.banner_image_view);
            ImageLoader imageLoader = new ImageLoader(connectionManager);
            imageLoader.load(feature.getStyle().getBanner(), bannerImageView, ImageLoader.CropMode.TOP);
        }

        return rootView;
    }

    @Override
    public void onBecomeVisible() {
        refreshVideos();
    }

    @Override
    public void onBecomeHidden() {
        // Cancels through the connection manager when the page is hidden; the next onBecomeVisible
        // fetches again.
        connectionManager.cancel(this);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        // The list has no header view, so position indexes the items array as is.
        LiveContentItem item = liveContent.getLiveContentItems()[position];

        AnalyticsManager.logEvent(
                getString(FanskitResourceIds.StringIds.fe_analytics_event_type_cell_select),
                getString(FanskitResourceIds.StringIds.fe_analytics_source_id_event_live_cell),
                AnalyticsParams.contentParams(item));

        openVideo(item);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Written with the LiveContent class argument and read back in onCreateContentView with
        // the same class.
        JsonBundles.putJsonValue(outState, LiveContent.class, liveContent);
    }

    @Override
    public void onStart() {
        super.onStart();

        // The fragment is added by the time onStart runs, so this call issues the request instead
        // of setting the flag again.
        if (pendingLoad) {
            refreshVideos();
            pendingLoad = false;
        }
    }

    private void openVideo(LiveContentItem video) {
        Intent intent = new Intent(getActivity(), VideoPlayerActivity.class);
        JsonBundles.putJsonExtra(intent, LiveContentItem.class, video);
        startActivity(intent);
    }

    private void loadVideos(boolean animate) {
        // animate controls whether the loading indicator shows: true when nothing is cached, false
        // when cached items are already on screen.
        setLoadingVisible(animate);

        executeRequest(EventEndpoints.getLiveContentItems(eventId), new ActivityRequestTask((BaseActivity) getActivity()) {
            @Override
            public void deliver(ApiResponse response) {
                // A non-successful response is ignored, and the list keeps whatever was shown
                // before.
                if (response.isSuccessful()) {
                    try {
                        liveContent = (LiveContent) response.getBody();
                        showVideos();
                    } catch (ApiException e) {
                        Log.e(TAG, "Could not get List of Videos", e);
                        String errorMessage = getResources().getString(FanskitResourceIds.StringIds.fe_response_invalid_error_message);
                        ((BaseActivity) getActivity()).showMessageDialog(errorMessage);
                    }
                }
                setLoadingVisible(false);
            }
        });
    }

    private void refreshVideos() {
        // With cached items, showVideos draws them at once and the fetch runs without the spinner;
        // with no cache, the spinner shows until the response arrives.
        boolean animate = true;

        if (liveContent != null && liveContent.getLiveContentItems() != null) {
            animate = false;
            showVideos();
        }

        if (isAdded()) loadVideos(animate);
        else pendingLoad = true;
    }

    private void showVideos() {
        View rootView = getView();

        if (rootView != null) {
            TextView noLiveContentTextView = (TextView) rootView.findViewById(FanskitResourceIds.ViewIds.no_live_content_text_view);

            // Null or empty items show the no-content text, and the list view is cleared.
            if (liveContent != null && liveContent.getLiveContentItems() != null && liveContent.getLiveContentItems().length > 0) {
                ListView liveContentListView = (ListView) rootView.findViewById(FanskitResourceIds.ViewIds.live_content_list_view);
                liveContentListView.setAdapter(new LiveContentAdapter(liveContent.getLiveContentItems()));
                liveContentListView.setOnItemClickListener(this);
                noLiveContentTextView.setVisibility(View.GONE);
            } else {
                ((ListView) rootView.findViewById(FanskitResourceIds.ViewIds.live_content_list_view)).setAdapter(null);
                noLiveContentTextView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Backs the live content list; a null items array counts as zero rows.
     */
    private class LiveContentAdapter extends BaseAdapter {

        private LiveContentItem[] items;

        public LiveContentAdapter(LiveContentItem[] items) {
            this.items = items;
        }

        public LiveContentItem getContentItem(int i) {
            return items[i];
        }

        @Override
        public int getCount() {
            return (items != null) ? items.length : 0;
        }

        @Override
        public Object getItem(int i) {
            return getContentItem(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            VideoRowHolder holder;

            if (view == null) {
                // The cell is inflated through the system inflater service, and the medium font is
                // applied only on first inflation.
                LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                view = inflater.inflate(FanskitResourceIds.LayoutIds.fe_cell_event_video, viewGroup, false);
                FontManager.applyFont(view, FontManager.mediumFont);
                holder = new VideoRowHolder(view);
                view.setTag(holder);
            } else {
                holder = (VideoRowHolder) view.getTag();
            }

            holder.bind(getContentItem(i));

            return view;
        }

        private class VideoRowHolder {
            private ImageView previewImageView;
            private TextView titleTextView;
            private TimeAgoTextView timeTextView;
            private TextView descriptionTextView;

            public VideoRowHolder(View rowView) {
                previewImageView = (ImageView) rowView.findViewById(FanskitResourceIds.ViewIds.preview_image_view);
                titleTextView = (TextView) rowView.findViewById(FanskitResourceIds.ViewIds.title_text_view);
                timeTextView = (TimeAgoTextView) rowView.findViewById(FanskitResourceIds.ViewIds.time_text_view);
                descriptionTextView = (TextView) rowView.findViewById(FanskitResourceIds.ViewIds.description_text_view);
            }

            public void bind(LiveContentItem item) {

                // item.getStyle() must be non-null. With no icon, the preview shows the placeholder.
                if (item.getStyle().getIcon() != null) {
                    new ImageLoader(connectionManager).load(item.getStyle().getIcon(), previewImageView, ImageLoader.CropMode.BOTTOM);
                } else {
                    previewImageView.setImageResource(FanskitResourceIds.DrawableIds.fe_image_view_placeholder);
                }

                titleTextView.setText(item.getName());
                descriptionTextView.setText(item.getDescription());
                // The created date is handed to TimeAgoTextView, which produces its own display
                // text from it.
                timeTextView.setDate(item.getCreatedDate());
            }
        }
    }
}
