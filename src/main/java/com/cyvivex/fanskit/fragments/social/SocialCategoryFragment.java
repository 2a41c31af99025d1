/*
 * Shows the feed of social posts for one category, whose id comes from a JSON category in the
 * fragment arguments. The first load replaces the shared entries list. Pull-to-refresh fetches
 * posts published after the first entry and puts them in front; scrolling to the end fetches posts
 * published before the last entry and appends them. Entries are kept across recreation as a JSON
 * array in the saved state, and onStart either reloads them or rebinds them. Each row shows the
 * sender, a relative post time, a source icon built from the app's asset base URL and a nested
 * list of content parts.
 */
package com.cyvivex.fanskit.fragments.social;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.cyvivex.fanskit.FansApplication;
import com.cyvivex.fanskit.FanskitResourceIds;
import com.cyvivex.fanskit.components.TimeAgoTextView;
import com.cyvivex.fanskit.core.FontManager;
import com.cyvivex.fanskit.exceptions.InvalidResponseException;
import com.cyvivex.fanskit.fragments.BaseFragment;
import com.cyvivex.fanskit.models.social.CategoryExtraDataResponse;
import com.cyvivex.fanskit.models.social.SocialCategory;
import com.cyvivex.fanskit.models.social.SocialExternalDataEntry;
import com.cyvivex.fanskit.network.ImageLoader;
import com.cyvivex.fanskit.endpoints.SocialEndpoints;
import com.cyvivex.fanskit.network.handling.ApiResponse;
import com.cyvivex.fanskit.network.handling.RetryingRequestTask;
import com.cyvivex.fanskit.util.JsonBundles;
import com.quentindommerc.superlistview.OnMoreListener;
import com.quentindommerc.superlistview.SuperListView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SocialCategoryFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener,
        OnMoreListener {
    /**
     * Set in onAttach; formatSourceIconUrl supplies its two %s values.
     */
    private String iconUrlFormat;

    /**
     * Created in showEntries and null until the list is first bound.
     */
    protected BaseAdapter adapter;
    /**
     * Read from the arguments in restoreState; stays 0 if no category was passed.
     */
    private int categoryId;
    /**
     * Null means not loaded. Restored entries are copied into an ArrayList because later pages are
     * added to the list in place.
     */
    protected List<SocialExternalDataEntry> entries;
    protected ImageLoader imageLoader;

    /**
     * Maps a source type, matched case-insensitively, to a white or black drawable; for example
     * "Twitter" with white true gives the white twitter icon. Unknown types give 0. sourceType
     * must not be null, because it is lower-cased first.
     */
    static protected int getSocialIconRes(String sourceType, boolean white) {
        int icon;
        switch (sourceType.toLowerCase()) {
            case "twitter":
                icon = white ? FanskitResourceIds.DrawableIds.social_twitter_white : FanskitResourceIds.DrawableIds.social_twitter_black;
                break;
            case "instagram":
                icon = white ? FanskitResourceIds.DrawableIds.social_insta_white : FanskitResourceIds.DrawableIds.social_insta_black;
                break;
            case "facebook":
                icon = white ? FanskitResourceIds.DrawableIds.social_fb_white : FanskitResourceIds.DrawableIds.social_fb_black;
                break;
            case "rss":
                icon = white ? FanskitResourceIds.DrawableIds.social_rss_white : FanskitResourceIds.DrawableIds.social_rss_black;
                break;
            default:
                icon = 0;
        }
        return icon;
    }

    /**
     * Full load, used on first start and when a refresh finds no entries. Any delivered response
     * clears the loading state, but only a successful, parsable one replaces entries. The list is
     * bound only if a view exists. A body that fails to parse is logged, and entries keep their
     * previous value.
     */
    private void loadEntries(int categoryId) {
        setLoadingVisible(true);

        executeRequest(SocialEndpoints.getCategoryExtraData(categoryId), new RetryingRequestTask(this, connectionManager) {
            @Override
            public void deliver(ApiResponse response) {
                setLoadingVisible(false);

                if (response.isSuccessful()) {
                    try {
                        CategoryExtraDataResponse body = (CategoryExtraDataResponse) response.getBody();
                        entries = body.getExternalDataEntryList();
                        if (getView() != null) {
                            showEntries();
                        }
                    } catch (InvalidResponseException e) {
                        Log.i("SOCIAL", "Invalid passing HomeResponse");
                    }
                }
            }
        });
    }

    /**
     * Prepends the response's entries to the current ones: with entries [C, B] and a response of
     * [E, D], the result is [E, D, C, B]. The response list itself becomes the new entries list.
     * notifyDataSetChanged runs even when nothing changed; adapter is set by then, because the
     * refresh listener is only wired in showEntries, just before the adapter is created.
     */
    private void loadEntriesAfter(int categoryId, String newestPublishedDate) {
        executeRequest(SocialEndpoints.getCategoryExtraDataPublishedAfter(categoryId, newestPublishedDate), new RetryingRequestTask(this, connectionManager) {
            @Override
            public void deliver(ApiResponse response) {
                if (response.isSuccessful()) {
                    try {
                        CategoryExtraDataResponse body = (CategoryExtraDataResponse) response.getBody();
                        List<SocialExternalDataEntry> newEntries = body.getExternalDataEntryList();

                        if (newEntries != null)
                        {
                            newEntries.addAll(entries);
                            entries = newEntries;
                        }
                    } catch (InvalidResponseException e) {
                        Log.i("SOCIAL", "Invalid passing HomeResponse");
                    }
                }

                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Appends older entries to the end, which needs entries to be a growable list. The
     * more-progress indicator is hidden whatever the outcome, as long as a view still exists.
     */
    private void loadEntriesBefore(int categoryId, String oldestPublishedDate) {
        executeRequest(SocialEndpoints.getCategoryExtraDataPublishedBefore(categoryId, oldestPublishedDate), new RetryingRequestTask(this, connectionManager) {
            @Override
            public void deliver(ApiResponse response) {
                if (response.isSuccessful()) {
                    try {
                        CategoryExtraDataResponse body = (CategoryExtraDataResponse) response.getBody();
                        List<SocialExternalDataEntry> newEntries = body.getExternalDataEntryList();

                        if (newEntries != null)
                        {
                            entries.addAll(newEntries);

                            if (adapter != null) {
                                adapter.notifyDataSetChanged();
                            }
                        }
                    } catch (InvalidResponseException e) {
                        Log.i("SOCIAL", "Invalid passing HomeResponse");
                    }
                }

                if (getView() != null) {
                    ((SuperListView)getView().findViewById(FanskitResourceIds.ViewIds.entries_list_view)).hideMoreProgress();
                }
            }
        });
    }

    /**
     * Only inflates the layout. restoreState fills categoryId and any saved entries, and binding
     * waits for onStart.
     */
    @Override
    public View onCreateContentView(LayoutInflater inflater, ViewGroup parent,
                                    Bundle savedInstanceState) {

        View view = inflater.inflate(FanskitResourceIds.LayoutIds.fe_fragment_social_category, parent, false);

        restoreState(savedInstanceState);

        return view;
    }

    /**
     * Capitalizes the first letter and lower-cases the rest before filling the format, so
     * "twitter" and "TWITTER" both give ".../social/Twitter.png". sourceType needs at least one
     * character, or substring throws.
     */
    protected String formatSourceIconUrl(String sourceType) {
        return String.format(iconUrlFormat, sourceType.substring(0, 1).toUpperCase(), sourceType.substring(1).toLowerCase());
    }

    /**
     * An empty list has no date to refresh from, so the whole feed is reloaded. Otherwise only
     * posts after entry 0's publish date are fetched.
     */
    @Override
    public void onRefresh() {
        if (entries.isEmpty()) {
            adapter.notifyDataSetChanged();
            loadEntries(categoryId);
            return;
        }
        loadEntriesAfter(categoryId, entries.get(0).getPublishedAt());
    }

    /**
     * The three scroll counts are unused. With no entries there is no oldest date, so the progress
     * spinner is hidden at once; otherwise posts before the last entry's date are fetched.
     */
    @Override
    public void onMoreAsked(int i, int i2, int i3) {
        if (entries.isEmpty()) {
            ((SuperListView) getView().findViewById(FanskitResourceIds.ViewIds.entries_list_view)).hideMoreProgress();
            return;
        }
        loadEntriesBefore(categoryId, entries.get(entries.size() - 1).getPublishedAt());
    }

    /**
     * Runs on every view creation. The category id is always re-read from the arguments, but
     * entries are replaced only when the saved state holds some; without saved entries, the
     * current list is kept.
     */
    protected void restoreState(Bundle savedState) {
        final Bundle args = getArguments();
        if (args != null) {
            SocialCategory category = JsonBundles.getJsonValue(args, SocialCategory.class);
            if (category != null) {
                categoryId = category.getId();
            }
        }

        if (savedState != null) {
            SocialExternalDataEntry[] entries = JsonBundles.getJsonValue(savedState, SocialExternalDataEntry[].class);
            if (entries != null) {
                // Growable copy, since older entries are appended later
                this.entries = new ArrayList<>(Arrays.asList(entries));
            }
        }
    }

    /**
     * Requires a view. Sets the refresh colors to alternate between two resource colors and wires
     * refresh and load-more back to this fragment. Each call replaces the adapter with a fresh one
     * from createAdapter.
     */
    protected void showEntries() {
        final SuperListView list = (SuperListView) getView().findViewById(FanskitResourceIds.ViewIds.entries_list_view);

        Resources res = getActivity().getResources();
        int color1 = res.getColor(FanskitResourceIds.ColorRes.fe_canadiens_blue_color);
        int color2 = res.getColor(FanskitResourceIds.ColorRes.fe_canadiens_red_color);

        list.setRefreshingColor(color1, color2, color1, color2);
        list.setRefreshListener(this);

        list.setupMoreListener(this, 1);

        adapter = createAdapter();

        list.setAdapter(adapter);
    }

    /**
     * Hook for subclasses to supply a different row adapter; the default is EntryAdapter.
     */
    protected BaseAdapter createAdapter() {
        return new EntryAdapter();
    }

    /**
     * Builds the icon URL format and the image loader on attach, before any row binding uses them.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        final FansApplication application = (FansApplication) activity.getApplication();
        iconUrlFormat
                 = application.getFansKit().getFansAppCustomizer().getAssetBaseUrl()
                + "/social/%s%s.png";

        imageLoader = new ImageLoader(connectionManager);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Entries are saved only when loaded. If nothing is written, restoreState leaves entries
        // null and onStart reloads.
        if (entries != null) {
            JsonBundles.putJsonValue(outState, SocialExternalDataEntry[].class,
                    entries.toArray(new SocialExternalDataEntry[entries.size()]));
        }

        super.onSaveInstanceState(outState);
    }

    @Override
    public void onStart() {
        super.onStart();

        // Null entries trigger a full load. Loaded entries are bound to the current view if one
        // exists.
        if (entries == null) {
            loadEntries(categoryId);
          }  else if (getView() != null) {
            showEntries();
        }
    }

    /**
     * Caches a row's views so recycled rows skip findViewById; fonts are applied once, when the
     * holder is built.
     */
    protected class EntryViewHolder {
        private TextView senderNameTextView;
        private TextView senderIdTextView;
        private TimeAgoTextView postDateTextView;
        private ImageView senderImageView;
        private ImageView sourceImageView;
        private ListView contentListView;

        public EntryViewHolder(View view) {
            senderImageView = (ImageView) view.findViewById(FanskitResourceIds.ViewIds.sender_image_view);
            senderNameTextView = (TextView) view.findViewById(FanskitResourceIds.ViewIds.sender_name_text_view);
            senderIdTextView = (TextView) view.findViewById(FanskitResourceIds.ViewIds.sender_id_text_view);
            postDateTextView = (TimeAgoTextView) view.findViewById(FanskitResourceIds.ViewIds.post_date_text_view);
            sourceImageView = (ImageView) view.findViewById(FanskitResourceIds.ViewIds.source_image_view);
            contentListView = (ListView) view.findViewById(FanskitResourceIds.ViewIds.content_non_scrollable_list_view);

            senderNameTextView.setTypeface(FontManager.regularFont);
            senderIdTextView.setTypeface(FontManager.regularFont);
            postDateTextView.setTypeface(FontManager.regularFont);
        }

        /**
         * Clears both images before loading so a recycled row shows no stale icons. The sender
         * icon comes from the entry's style and the source icon from formatSourceIconUrl. A new
         * ExternalDataAdapter for the content parts is set on each bind. getUserName must not be
         * null, because it is upper-cased.
         */
        public void bindEntry(SocialExternalDataEntry entry) {
            senderNameTextView.setText(entry.getUserName().toUpperCase());
            senderIdTextView.setText(entry.getUserId());
            postDateTextView.setDate(entry.getPublishDate());
            senderImageView.setImageBitmap(null);
            sourceImageView.setImageBitmap(null);
            if (entry.getStyle() != null && entry.getStyle().getIcon() != null) {
                imageLoader.load(entry.getStyle().getIcon(), senderImageView, false);
            }
            final String sourceType = entry.getSourceType();
            if (sourceType != null) {
                final String iconUrl = formatSourceIconUrl(sourceType);
                imageLoader.load(iconUrl,
                        sourceImageView, false);
            }

            contentListView.setAdapter(new ExternalDataAdapter(getActivity(), connectionManager, entry.getExternalDataPartList()));
        }
    }

    /**
     * Reads the outer entries list live, so changes to it appear after notifyDataSetChanged.
     */
    protected class EntryAdapter extends BaseAdapter {
        public SocialExternalDataEntry getEntry(int num) {
            return entries.get(num);
        }

        @Override
        public int getCount() {
            return entries != null ? entries.size() : 0;
        }

        @Override
        public Object getItem(int num) {
            return getEntry(num);
        }

        @Override
        public long getItemId(int num) {
            return num;
        }

        @Override
        public View getView(int num, View view, ViewGroup parent) {
            EntryViewHolder holder;
            // New rows get a holder stored as the view tag; recycled rows take their holder back
            // from the tag.
            if (view == null) {
                LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                view = inflater.inflate(FanskitResourceIds.LayoutIds.fe_cell_social_external_date_entry, parent, false);
                holder = new EntryViewHolder(view);
                view.setTag(holder);
            } else {
                holder = (EntryViewHolder)view.getTag();
            }

            holder.bindEntry(getEntry(num));

            return view;
        }
    }
}
