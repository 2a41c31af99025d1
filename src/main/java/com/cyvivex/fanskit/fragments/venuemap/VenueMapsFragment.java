/*
 * Shows venue maps as one WebView per section group in a tabbed pager, marks the user's and
 * friends' seats on them, and drives a row of filter buttons that toggle marker types. On start it
 * either fetches the user's ticket and then the friends' tickets, or, when a ticket was restored
 * from saved state, builds the pager directly. Each finished map page receives JavaScript calls
 * that draw markers, and the page calls back through a JavaScript bridge with icon enable state
 * and the selected person. Per-level filter state lives in a VenueMapFilters object that the
 * button row is repainted from.
 */
package com.cyvivex.fanskit.fragments.venuemap;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyvivex.fanskit.FanskitResourceIds;
import com.cyvivex.fanskit.activities.BaseActivity;
import com.cyvivex.fanskit.analytics.AnalyticsManager;
import com.cyvivex.fanskit.analytics.AnalyticsPageListener;
import com.cyvivex.fanskit.components.SlidingTabLayout;
import com.cyvivex.fanskit.core.EventManager;
import com.cyvivex.fanskit.exceptions.InvalidResponseException;
import com.cyvivex.fanskit.fragments.BaseFragment;
import com.cyvivex.fanskit.models.Ticket;
import com.cyvivex.fanskit.models.venuemap.SectionGroup;
import com.cyvivex.fanskit.models.venuemap.SectionHelper;
import com.cyvivex.fanskit.network.ImageLoader;
import com.cyvivex.fanskit.endpoints.FriendsEndpoints;
import com.cyvivex.fanskit.endpoints.ProfileEndpoints;
import com.cyvivex.fanskit.network.handling.ApiResponse;
import com.cyvivex.fanskit.network.handling.RetryingRequestTask;
import com.cyvivex.fanskit.serialization.model.venuemap.FriendsTicketResponse;
import com.cyvivex.fanskit.util.BitmapUtils;
import com.cyvivex.fanskit.util.JsonBundles;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class VenueMapsFragment extends BaseFragment implements ViewPager.OnPageChangeListener, View.OnClickListener {
    public final static String TAG = VenueMapsFragment.class.getSimpleName();

    private View footerView;
    private ViewPager viewPager;

    /**
     * Set once a friends response succeeds. Until then updateIconStates uses highlightLast instead
     * of updateSelections, and tapping the friends button starts the fetches again.
     */
    private boolean friendsLoaded;
    /**
     * Null when there is no ticket or it has no section; then no user marker is drawn and no
     * initial page is chosen.
     */
    private Ticket userTicket;
    private List<SectionGroup> sectionGroups;
    private List<Ticket> friendsTickets;
    /**
     * Indexed by pager position and replaced with an all-null array by every setupViewPager; a
     * slot is filled when the adapter first instantiates that page.
     */
    private WebView[] mapViews;
    private ImageLoader imageLoader;

    /**
     * Index i here pairs with index i of the VenueMapIcon list iconManager returns for a level;
     * refreshIcons and onClick both depend on that order.
     */
    private List<View> iconViews;
    private VenueMapFilters iconManager;


    // Utilities
    private String toLargeImageUrl(String url) {
        // Adds type=large to the query; for example, a URL ending in /photo ends in
        // /photo?type=large, and an existing query keeps its parameters and gains this one.
        Uri uri = Uri.parse(url);
        Uri imageUri = uri.buildUpon().appendQueryParameter("type", "large").build();
        return imageUri.toString();
    }

    // Escapes a value for use inside a single-quoted JavaScript string of a javascript: URL
    private String escapeJsString(Object value) {
        // A null value returns null, which String.format then writes as the text null inside the
        // quotes.
        if (value == null) {
            return null;
        }
        // Backslashes are doubled first, so the backslashes added by later replacements are not
        // doubled again; % becomes \x25 because the text sits in a javascript: URL, where a
        // percent sign can be read as a URL escape.
        return value.toString()
                .replace("\\", "\\\\")
                .replace("'", "\\'")
                .replace("%", "\\x25")
                .replace("\n", "\\n")
                .replace("\r", "\\r");
    }

    /**
     * Maps each filter button id to its analytics source id; any other view id logs nothing.
     */
    private void trackIconClick(View v) {
        String sourceId = null;
        if (v.getId() == FanskitResourceIds.ViewIds.washrooms_view) {
            sourceId = getString(FanskitResourceIds.StringIds.fe_analytics_source_id_venue_map_washroom_btn);
        } else if (v.getId() == FanskitResourceIds.ViewIds.exits_view) {
            sourceId = getString(FanskitResourceIds.StringIds.fe_analytics_source_id_venue_map_exits_btn);
        } else if (v.getId() == FanskitResourceIds.ViewIds.restaurants_view) {
            sourceId = getString(FanskitResourceIds.StringIds.fe_analytics_source_id_venue_map_restaurant_btn);
        } else if (v.getId() == FanskitResourceIds.ViewIds.wheel_chairs_view) {
            sourceId = getString(FanskitResourceIds.StringIds.fe_analytics_source_id_venue_map_wheelchair_btn);
        } else if (v.getId() == FanskitResourceIds.ViewIds.friends_view) {
            sourceId = getString(FanskitResourceIds.StringIds.fe_analytics_source_id_venue_map_friends_btn);
        }
        if (sourceId != null) {
            AnalyticsManager.logEvent(getString(FanskitResourceIds.StringIds.fe_analytics_event_type_button), sourceId, null);
        }
    }


    // Load information
    private void loadUserTicket() {
        // The spinner is turned off in deliver before the result is examined, so it clears for
        // success and failure alike.
        setLoadingVisible(true);

        executeRequest(ProfileEndpoints.getTicket(EventManager.getInstance().getCurrentEvent().getId()), new RetryingRequestTask(this, connectionManager) {
            @Override
            public void deliver(ApiResponse response) {
                setLoadingVisible(false);
                if (response.isSuccessful()) {
                    try {
                        userTicket = (Ticket) response.getBody();
                        // A ticket without a section counts as no ticket, and so does a response
                        // that arrives after the fragment has lost its activity, because seat and
                        // name composition need the activity.
                        if (userTicket == null || userTicket.getSection() == null || getActivity() == null) {
                            userTicket = null;
                        }
                        else {
                            userTicket.composeSeatInformation(getActivity());
                            userTicket.composeFullName(getActivity());
                            setupViewPager();
                        }
                        // Friends are fetched whether or not the user has a ticket, so the friends
                        // response can still build the pager when there is none.
                        loadFriendsTickets();
                    } catch (InvalidResponseException ex) {
                        Log.e(TAG, "Invalid passing Ticket", ex);
                    }
                } else {
                    ((BaseActivity) getActivity()).handleApiError(response);
                }
            }
        });
    }

    /**
     * Draws one marker per friend ticket on the given level's map and passes the level's section
     * range with each seat. It then asks the page to report its icon enable state.
     */
    private void loadFriendIcons(WebView webView, int level) {
        for (Ticket ticket : friendsTickets) {
            SectionGroup sectionGroup = sectionGroups.get(level);
            String imageUrl = toLargeImageUrl(ticket.getPhoto());
            // Every text argument is escaped before it goes between single quotes; the two range
            // bounds are numbers and are inserted as they are.
            webView.loadUrl(String.format("javascript:createFriendIcon('%s','%s','%s','%s','%s','%s','%s','%s')", escapeJsString(ticket.getSection()), escapeJsString(ticket.getRow()), escapeJsString(ticket.getSeatNumber()), escapeJsString(imageUrl), escapeJsString(ticket.getFullName()), escapeJsString(ticket.getSeatInformation()), sectionGroup.getMinRange(), sectionGroup.getMaxRange()));
        }

        applyIconEnableState(webView, level);
    }

    private void loadFriendsTickets() {
        setLoadingVisible(true);

        executeRequest(FriendsEndpoints.getFriendsTickets(EventManager.getInstance().getCurrentEvent().getId()), new RetryingRequestTask(this, connectionManager) {
            @Override
            public void deliver(ApiResponse response) {
                setLoadingVisible(false);
                if (response.isSuccessful()) {
                    try {
                        // Set before the body is read, so a response with no friends still counts
                        // as loaded and the friends button will not fetch again.
                        friendsLoaded = true;
                        FriendsTicketResponse friendsTicketResponse = (FriendsTicketResponse) response.getBody();

                        if (friendsTicketResponse != null && friendsTicketResponse.hasFriends()) {
                            // Without an activity the new tickets are dropped and friendsTickets
                            // keeps its earlier value.
                            if (getActivity() != null) {
                                friendsTickets = friendsTicketResponse.getFriendsTicket();
                                for (Ticket ticket : friendsTickets) {
                                    ticket.composeSeatInformation(getActivity());
                                    ticket.composeFullName(getActivity());
                                }
                            }
                        }

                        // Rebuilding the pager recreates every page, so each page's onPageFinished
                        // draws the friend markers.
                        setupViewPager();
                    } catch (InvalidResponseException ex) {
                        Log.i(TAG, "Invalid passing FriendsTicket", ex);
                    }
                } else {
                    ((BaseActivity) getActivity()).handleApiError(response);
                }
            }
        });
    }


    // Setup controls
    private void setupViewPager() {
        // Does nothing until the fragment has a view. Each call replaces mapViews and iconManager
        // and installs a fresh adapter, so all pages reload and all filter selections reset; the
        // user panel is hidden again.
        final ViewGroup groupView = (ViewGroup) getView();
        if (groupView != null) {
            mapViews = new WebView[sectionGroups.size()];
            iconManager = new VenueMapFilters(sectionGroups.size());

            groupView.findViewById(FanskitResourceIds.ViewIds.user_information_panel).setVisibility(View.GONE);

            VenueMapPagerAdapter adapter;
            viewPager = (ViewPager) groupView.findViewById(FanskitResourceIds.ViewIds.venue_map_view_pager);
            adapter = new VenueMapPagerAdapter();
            viewPager.setAdapter(adapter);

            // Set initial level
            if (userTicket != null) {
                try {
                    // The section must be numeric and picks the first group whose range
                    // contains it, bounds included. For example, 100, 105 and 199 fall in
                    // 100–199, while 50 matches no group and the pager keeps its current page.
                    int ticketSection = Integer.parseInt(userTicket.getSection());

                    for (int i = 0; i < sectionGroups.size(); i++) {
                        SectionGroup section = sectionGroups.get(i);
                        if (ticketSection >= section.getMinRange() && ticketSection <= section.getMaxRange()) {
                            viewPager.setCurrentItem(i);
                            break;
                        }
                    }

                } catch (NumberFormatException ex) {
                    Log.w(TAG, "User section in not numerical, First venue map level will be shown");
                    viewPager.setCurrentItem(0);
                }
            }

            // The fragment is passed to the AnalyticsPageListener installed on the tabs, together
            // with the tabs' analytics source id.
            SlidingTabLayout slidingTabs = (SlidingTabLayout) groupView.findViewById(FanskitResourceIds.ViewIds.venue_maps_sliding_tabs);
            slidingTabs.setViewPager(viewPager);
            slidingTabs.setOnPageChangeListener(new AnalyticsPageListener(viewPager, getString(FanskitResourceIds.StringIds.fe_analytics_source_id_tabs_map), this));
        }
    }

    /**
     * Repaints the button row from one level's stored filter state. Selected buttons show the
     * active icon and a red label, and disabled ones are drawn at half opacity and stop taking
     * clicks. The footer is visible only while iconManager reports a selection on that level.
     */
    private void refreshIcons(int level) {
        List<VenueMapIcon> venueMapIcons = iconManager.getItems(level);
        for (int index = 0; index < iconViews.size(); index++) {
            View iconView = iconViews.get(index);
            View subIconView = iconView.findViewById(FanskitResourceIds.ViewIds.icon_view);
            TextView textView = (TextView) iconView.findViewById(FanskitResourceIds.ViewIds.icon_text_view);

            VenueMapIcon venueMapIcon = venueMapIcons.get(index);

            subIconView.setBackgroundResource(venueMapIcon.isSelected() ? venueMapIcon.getActiveIconRes() : venueMapIcon.getInactiveIconRes());
            textView.setText(venueMapIcon.getLabelResId());
            textView.setTextColor(venueMapIcon.isSelected() ? Color.RED : Color.BLACK);

            iconView.setAlpha(venueMapIcon.isEnabled() ? 1.0f : 0.5f);
            iconView.setClickable(venueMapIcon.isEnabled());
        }
        footerView.setVisibility(iconManager.hasSelected(level)?View.VISIBLE:View.GONE);
    }

    @Override
    public View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewGroup rootView = (ViewGroup) inflater.inflate(FanskitResourceIds.LayoutIds.fe_fragment_venue_map, container, false);

        showMessage(getResources().getString(FanskitResourceIds.StringIds.fe_map));
        imageLoader = new ImageLoader(connectionManager);

        if (savedInstanceState != null) {
            sectionGroups = Arrays.asList(JsonBundles.getJsonValue(savedInstanceState, SectionGroup[].class));
            userTicket = JsonBundles.getJsonValue(savedInstanceState, Ticket.class);

            Ticket[] tempFriendsTickets = JsonBundles.getJsonValue(savedInstanceState, Ticket[].class);
            if (tempFriendsTickets != null) {
                friendsTickets = Arrays.asList(tempFriendsTickets);
            }
        }
        else {
            sectionGroups = new SectionHelper(getActivity()).getSectionGroupList();
        }

        footerView = rootView.findViewById(FanskitResourceIds.ViewIds.venue_map_footer_view);

        // The order of these adds fixes the index that pairs each view with its VenueMapIcon.
        iconViews = new ArrayList<>();
        iconViews.add(rootView.findViewById(FanskitResourceIds.ViewIds.washrooms_view));
        iconViews.add(rootView.findViewById(FanskitResourceIds.ViewIds.restaurants_view));
        iconViews.add(rootView.findViewById(FanskitResourceIds.ViewIds.exits_view));
        iconViews.add(rootView.findViewById(FanskitResourceIds.ViewIds.wheel_chairs_view));
        iconViews.add(rootView.findViewById(FanskitResourceIds.ViewIds.friends_view));

        // All five buttons share this fragment's onClick.
        for (View iconView : iconViews) {
            iconView.setOnClickListener(this);
        }

        return rootView;
    }

    @Override
    public void onPageScrolled(int i, float v, int i2) {
    }

    @Override
    public void onPageSelected(int level) {
        if (mapViews[level] != null) {
            refreshIcons(level);

            // Locale.ROOT keeps the level in plain ASCII digits whatever the device locale.
            mapViews[level].loadUrl(String.format(Locale.ROOT, "javascript:window.JavaScriptHandler.getUserInformationIfSelected(getSelectedFriend(),%d)", level));
        }
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }


    // Updates user control
    public void applyIconEnableState(WebView webView, final int level) {
        // The page answers by calling setIconsEnableState on the bridge with its enabled list and
        // this level, which lands in updateIconStates.
        webView.loadUrl(String.format(Locale.ROOT, "javascript:window.JavaScriptHandler.setIconsEnableState(getIconsEnabled(),%d)", level));
    }

    /**
     * Reached from the JavaScript bridge, whose calls do not run on the UI thread, so views are
     * changed inside runOnUiThread. isAdded is checked again there in case the fragment detached
     * meanwhile. A null or empty array hides the panel; otherwise index 0 is the name, 1 the seat
     * text and 2 the photo URL, which gets a circular black border.
     */
    public void showUserPanel(final String[] arguments) {
        if (isAdded()) {
            Activity activity = getActivity();
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ViewGroup groupView = (ViewGroup) getView();
                    if (isAdded() && groupView != null) {
                        if (arguments != null && arguments.length > 0) {
                            TextView nameTextView = (TextView) groupView.findViewById(FanskitResourceIds.ViewIds.user_name_text_view);
                            nameTextView.setText(arguments[0]);

                            TextView seatTextView = (TextView) groupView.findViewById(FanskitResourceIds.ViewIds.user_seat_information_text_view);
                            seatTextView.setText(arguments[1]);

                            ImageView imageView = (ImageView) groupView.findViewById(FanskitResourceIds.ViewIds.profile_photo_image_view);
                            BitmapUtils.BitmapBorderOptions borderOptions = BitmapUtils.BitmapBorderOptions.createCircular(getResources().getDimensionPixelSize(FanskitResourceIds.DimenIds.fe_event_match_player_photo_border), Color.BLACK);
                            imageLoader.load(arguments[2], imageView, ImageLoader.CropMode.CENTER, borderOptions);
                        }

                        groupView.findViewById(FanskitResourceIds.ViewIds.user_information_panel).setVisibility((arguments != null && arguments.length > 0) ? View.VISIBLE : View.GONE);
                    }
                }
            });
        }
    }

    /**
     * Also called from the bridge thread. The filter state for the reported level is updated here,
     * and the row is repainted on the UI thread only if that level is still the page on screen.
     */
    public void updateIconStates(final String[] levels, final int level) {
        iconManager.applySelection(levels, level);

        if (!friendsLoaded) {
            iconManager.highlightLast();
        }
        else {
            iconManager.updateSelections(sectionGroups, friendsTickets);
        }

        if(isAdded()) {
            Activity activity = getActivity();
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (isAdded() && level == viewPager.getCurrentItem()) {
                        refreshIcons(level);
                    }
                }
            });
        }
    }

    public void handleUserInformation(String[] arguments, int level) {
        showUserPanel(arguments);
    }


    // Controller life cycle
    @Override
    public void onBeforeStart() {
        super.onBeforeStart();
        setScreenName(getString(FanskitResourceIds.StringIds.fe_analytics_source_id_screen_name_venue_map));
    }

    @Override
    public void onStart() {
        super.onStart();

        if (userTicket == null) {
            loadUserTicket();
        }
        else {
            setupViewPager();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // JsonBundles stores values by type, so the groups, the user ticket and the friends use
        // three distinct class keys; friends are written only when present, matching the null
        // check on restore.
        JsonBundles.putJsonValue(outState, SectionGroup[].class, sectionGroups.toArray(new SectionGroup[sectionGroups.size()]));
        JsonBundles.putJsonValue(outState, Ticket.class, userTicket);

        if (friendsTickets != null) {
            JsonBundles.putJsonValue(outState, Ticket[].class, friendsTickets.toArray(new Ticket[friendsTickets.size()]));
        }

        super.onSaveInstanceState(outState);
    }


    // Listeners
    @Override
    public void onClick(View view) {
        // Toggles the tapped filter on the current page: it flips the selected flag, tells the
        // page to show or hide that marker type by its toggle key, and repaints the row.
        trackIconClick(view);

        WebView webView = mapViews[viewPager.getCurrentItem()];
        // indexOf depends on iconViews and the level's icon list sharing the same order.
        VenueMapIcon venueMapIcon = iconManager.getItems(viewPager.getCurrentItem()).get(iconViews.indexOf(view));

        // Tapping the friends button before friends have loaded starts both fetches again, and
        // their responses rebuild the pager.
        if (!friendsLoaded && view.getId() == FanskitResourceIds.ViewIds.friends_view) {
            loadUserTicket();
            loadFriendsTickets();
        }

        venueMapIcon.setSelected(!venueMapIcon.isSelected());

        webView.loadUrl(String.format("javascript:toggleVisibility('%s');", venueMapIcon.getToggleKey()));

        refreshIcons(viewPager.getCurrentItem());
    }


    // WebViewClient
    private class MapPageClient extends WebViewClient {
        private int pageIndex;
        private WebView webView;

        public MapPageClient(WebView webView, int pageIndex) {
            this.webView = webView;
            this.pageIndex = pageIndex;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Paired with onPageStarted, so the spinner shows only while a map is loading.
            setLoadingVisible(false);

            if (userTicket != null) {
                SectionGroup sectionGroup = sectionGroups.get(pageIndex);
                String imageUrl = toLargeImageUrl(userTicket.getPhoto());
                webView.loadUrl(String.format("javascript:createUserIcon('%s','%s','%s','%s','%s','%s','%s','%s')", escapeJsString(userTicket.getSection()), escapeJsString(userTicket.getRow()), escapeJsString(userTicket.getSeatNumber()), escapeJsString(imageUrl), escapeJsString(userTicket.getFullName()), escapeJsString(userTicket.getSeatInformation()), sectionGroup.getMinRange(), sectionGroup.getMaxRange()));
            }

            if (friendsTickets != null) {
                loadFriendIcons(view, pageIndex);
            }
            else {
                applyIconEnableState(webView, pageIndex);
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            setLoadingVisible(true);
        }

        @Override
        public void onScaleChanged(WebView view, float oldScale, float newScale) {
            super.onScaleChanged(view, oldScale, newScale);

            if (view != null) {
                // The new zoom factor is multiplied by 1000 before it is sent; for example, a
                // scale of 1.5 is passed as 1500 with six decimals.
                webView.loadUrl(String.format("javascript:changeRadius(%f)", newScale * 1000));
            }
        }
    }


    // bridge for javascript
    private class JavaScriptBridge {
        VenueMapsFragment fragment;

        public JavaScriptBridge(VenueMapsFragment venueMapFragment) {
            fragment = venueMapFragment;
        }

        @JavascriptInterface
        public void getUserInformationIfSelected(String[] arguments, int level) {
            fragment.handleUserInformation(arguments, level);
        }

        @JavascriptInterface
        public void setIconsEnableState(String[] levels, int level) {
            fragment.updateIconStates(levels, level);
        }

        @JavascriptInterface
        public void showUserPanelWithInformation(String[] arguments) {
            fragment.showUserPanel(arguments);
        }
    }

    private class VenueMapPagerAdapter extends PagerAdapter {
        @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
        private WebView createWebView(int pageIndex) {
            WebView webView = new WebView(getActivity());
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setBuiltInZoomControls(true);
            webView.getSettings().setDisplayZoomControls(false);
            webView.getSettings().setUseWideViewPort(true);
            webView.getSettings().setLoadWithOverviewMode(true);
            webView.addJavascriptInterface(new JavaScriptBridge(VenueMapsFragment.this), "JavaScriptHandler");

            String mapFile = sectionGroups.get(pageIndex).getMap();
            webView.setWebViewClient(new MapPageClient(webView, pageIndex));
            webView.setWebChromeClient(new WebChromeClient());
            // The page's map file is loaded from the venueMaps folder of the app's assets.
            webView.loadUrl(String.format("file:///android_asset/venueMaps/%s", mapFile));

            return webView;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // A cached WebView is reused, so a page swiped away and back keeps its loaded map and
            // markers; destroyItem only detaches it.
            if (mapViews[position] == null) {
                WebView webView = createWebView(position);
                mapViews[position] = webView;
            }
            container.addView(mapViews[position]);
            return mapViews[position];
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((WebView) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            return view == o;
        }

        @Override
        public int getCount() {
            // The page count follows mapViews, which setupViewPager sizes to the number of section
            // groups.
            return mapViews.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            //Generate title based on item position
            return sectionGroups.get(position).getName();
        }
    }
}
