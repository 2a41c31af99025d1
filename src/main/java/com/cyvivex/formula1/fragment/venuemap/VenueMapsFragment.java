/*
 * Hosts a ViewPager with one VenueMapTabFragment page per map in a VenueMapGroup, plus a row of
 * filter buttons, and supplies the pages with the user's location and friends' tickets. onStart
 * loads the map group with task 0 and then friends' tickets with task 1, or reuses copies restored
 * in onCreate. Tabs, pager and filters are then built in the order setupTabs, setupPager,
 * setupFilters. A GoogleApiClient is built in onAttach and connected in onStart; onConnected
 * starts fused location updates when a provider is on, and each fix is passed to the visible tab.
 * Filter taps either toggle friend markers or highlight an SVG element on the visible tab.
 */
package com.cyvivex.formula1.fragment.venuemap;

import android.app.Activity;
import android.app.Dialog;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyvivex.fanskit.activities.BaseActivity;
import com.cyvivex.fanskit.core.EventManager;
import com.cyvivex.fanskit.exceptions.ApiException;
import com.cyvivex.fanskit.exceptions.AuthException;
import com.cyvivex.fanskit.exceptions.UserAuthException;
import com.cyvivex.fanskit.fragments.ContainerFragment;
import com.cyvivex.fanskit.models.Ticket;
import com.cyvivex.fanskit.models.venuemap.Filter;
import com.cyvivex.fanskit.models.venuemap.FriendsTicketGroup;
import com.cyvivex.fanskit.models.venuemap.VenueMap;
import com.cyvivex.fanskit.models.venuemap.VenueMapGroup;
import com.cyvivex.fanskit.models.venuemap.VenueMapLocation;
import com.cyvivex.fanskit.network.ImageLoader;
import com.cyvivex.fanskit.tasks.ApiTask;
import com.cyvivex.fanskit.util.JsonBundles;
import com.cyvivex.formula1.R;
import com.cyvivex.formula1.api.Formula1DataSource;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;

import java.util.HashMap;
import java.util.Map;

public class VenueMapsFragment extends ContainerFragment implements ViewPager.OnPageChangeListener, GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener, LocationListener {
    public static final String TAG = VenueMapsFragment.class.getSimpleName();

    private ViewGroup filtersLayout;
    private ViewPager viewPager;
    /**
     * Maps each filter button to its Filter, including the Facebook button's own Filter. The click
     * listener and updateFilterVisibility both look filters up here.
     */
    private Map<View, Filter> filterViews;
    private VenueMapTabFragment[] tabFragments;
    private String[] tabTitles;
    private GoogleApiClient googleApiClient;
    private LocationRequest locationRequest;
    private FilterClickListener filterClickListener;
    private VenueMapGroup venueMapGroup;
    private FriendsTicketGroup friendsTicketGroup;
    /**
     * Maps a venue map id to its page index. For example, maps with ids 11 and 12 give {11: 0, 12:
     * 1}. updateTabTickets uses it to send each ticket to the right page.
     */
    private Map<Integer, Integer> venueMapIndexById;
    /**
     * Set in onCreate and cleared by setupTabs after page 0.
     */
    private boolean pendingFragmentRemoval;
    /**
     * True until the first GoogleApiClient connection, and kept across saved state, so the
     * location settings dialog is offered at most once.
     */
    private boolean locationSettingsPending;
    /**
     * Kept so a fix received before the tabs are ready can still be sent to a tab once tickets
     * load. It is also saved with the instance state.
     */
    private Location lastLocation;
    private ImageLoader imageLoader;

    /**
     * The view starts hidden; updateFilterVisibility shows it when the current map lists this
     * filter's id. filterClickListener must already exist, which setupFilters ensures by creating
     * it first.
     */
    private View createFilterView(Filter filter) {
        LayoutInflater inflater = (LayoutInflater)getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View filterView = inflater.inflate(R.layout.f1_layout_venue_filter, filtersLayout, false);
        ImageView iconImageView = (ImageView)filterView.findViewById(R.id.icon_image_view);
        TextView labelTextView = (TextView)filterView.findViewById(R.id.label_text_view);

        if(filter.getStyle() != null) {
            imageLoader.load(filter.getStyle().getIcon(), iconImageView);
        }

        labelTextView.setText(filter.getName());
        filterView.setVisibility(View.GONE);
        filterView.setOnClickListener(filterClickListener);
        filterViews.put(filterView, filter);

        return filterView;
    }

    /**
     * The fragment tag is the page index as text, for example "2" for the third map. The map
     * travels to the page in its arguments bundle.
     */
    private VenueMapTabFragment createTabFragment(int index, VenueMap venueMap) {
        Bundle bundle = new Bundle();
        JsonBundles.putJsonValue(bundle, VenueMap.class, venueMap);

        String tag = String.valueOf(index);
        return (VenueMapTabFragment)getOrCreateFragment(tag, VenueMapTabFragment.class, bundle);
    }

    /**
     * Registers this fragment for both connection callbacks and connection failures on a client
     * that uses the LocationServices API.
     */
    private synchronized void buildGoogleApiClient(Activity activity) {
        googleApiClient = new GoogleApiClient.Builder(activity)
                            .addConnectionCallbacks((GoogleApiClient.ConnectionCallbacks) this)
                            .addOnConnectionFailedListener((GoogleApiClient.OnConnectionFailedListener) this)
                            .addApi(LocationServices.API)
                            .build();
    }

    private void applyFilterSelection(View filterView, Filter filter) {
        // toggleSelection's result sets the alpha: true gives 1.0 and false gives 0.5.
        float alpha = filter.toggleSelection() ? 1.0f : 0.5f;
        filterView.setAlpha(alpha);
    }

    /**
     * The fix is stored even when there is no pager. Only the visible tab receives it, so other
     * tabs are updated once they are current and a new fix arrives.
     */
    private void updateLocation(Location location) {
        if(location != null) {
            lastLocation = location;

            if(viewPager != null) {
                int tabIndex = viewPager.getCurrentItem();

                TabPagerAdapter adapter = (TabPagerAdapter) viewPager.getAdapter();
                if (adapter != null) {
                    VenueMapTabFragment tabFragment = adapter.getTabFragment(tabIndex);
                    tabFragment.updateUserLocation(location);
                }
            }
        }
    }

    /**
     * Adds each ticket to every page for which it has a location. For example, a ticket with
     * locations on maps 11 and 12 goes to pages 0 and 1. Afterwards the last known location is
     * pushed to the visible tab, and null is ignored there.
     */
    private void updateTabTickets() {
        if(viewPager != null) {
            for(Ticket ticket : friendsTicketGroup.getTickets()) {
                for(VenueMapLocation location : ticket.getVenueMapLocations()) {
                    // Relies on setupTabs having filled venueMapIndexById for every map the
                    // tickets refer to.
                    int tabIndex = venueMapIndexById.get(location.getVenueMapId());

                    TabPagerAdapter adapter = (TabPagerAdapter) viewPager.getAdapter();
                    if (adapter != null) {
                        VenueMapTabFragment tabFragment = adapter.getTabFragment(tabIndex);
                        tabFragment.addTicket(ticket);
                    }
                }
            }

            int tabIndex = viewPager.getCurrentItem();
            TabPagerAdapter adapter = (TabPagerAdapter)viewPager.getAdapter();
            if (adapter != null) {
                VenueMapTabFragment tabFragment = ((TabPagerAdapter) viewPager.getAdapter()).getTabFragment(tabIndex);
                tabFragment.updateUserLocation(lastLocation);
            }
        }
    }

    /**
     * Rebuilds the page arrays and the id-to-index map from the loaded group, then sets up the
     * pager. If no group is loaded, nothing happens.
     */
    private void setupTabs() {
        if(venueMapGroup != null) {
            int pageCount = venueMapGroup.getVenueMaps().length;
            tabFragments = new VenueMapTabFragment[pageCount];
            tabTitles = new String[pageCount];

            for(int pageIndex = 0; pageIndex < pageCount; ++pageIndex) {
                tabTitles[pageIndex] = venueMapGroup.getVenueMaps()[pageIndex].getName();
                tabFragments[pageIndex] = createTabFragment(pageIndex, venueMapGroup.getVenueMaps()[pageIndex]);
                venueMapIndexById.put(venueMapGroup.getVenueMaps()[pageIndex].getId(), pageIndex);

                FragmentManager fragmentManager = getFragmentManager();
                // Runs at most once per onCreate. The flag is cleared right after page 0, whose
                // fragment is removed only when the manager already holds it.
                if(pendingFragmentRemoval && fragmentManager != null) {
                    if(tabFragments[pageIndex].isAdded()) {
                        fragmentManager.beginTransaction().remove(tabFragments[pageIndex]).commit();
                    }
                    pendingFragmentRemoval = false;
                }
            }

            setupPager();
        }
    }

    /**
     * Runs only while the view exists. An adapter already on the pager is kept when onStart calls
     * this again; the page listener is set again each time.
     */
    private void setupPager() {
        if(getView() != null) {
            if(viewPager.getAdapter() == null) {
                viewPager.setAdapter(new TabPagerAdapter());
            }
            viewPager.setOnPageChangeListener(this);

            setupFilters();
        }
    }

    /**
     * A new click listener is made on every call. With no filters the whole row is hidden,
     * including the Facebook button. Otherwise the row is rebuilt from scratch.
     */
    private void setupFilters() {
        final Filter[] filters = venueMapGroup.getFilters();
        filterClickListener = new FilterClickListener();

        if(filters == null || filters.length == 0) {
            filtersLayout.setVisibility(View.GONE);
        } else {
            filtersLayout.removeAllViews();

            for(Filter filter : filters) {
                View filterView = createFilterView(filter);
                // The type set here is what the click listener and updateFilterVisibility use to
                // tell map filters from the Facebook button.
                filter.setType(Filter.Type.MAP_ICON);
                filtersLayout.addView(filterView);
            }

            // The Facebook button goes last and stays visible on every tab, because
            // updateFilterVisibility only changes MAP_ICON entries.
            View facebookFilter = createFacebookFilterView();
            filtersLayout.addView(facebookFilter);

            int tabIndex = viewPager.getCurrentItem();
            updateFilterVisibility(tabIndex);
        }
    }

    /**
     * Each map-icon filter is hidden, then shown if its id appears in the given tab's filter id
     * list. For example, with ids {4, 9}, filter 9 is shown and filter 5 is hidden.
     */
    private void updateFilterVisibility(int tabIndex) {
        int[] filtersForCurrentTabIds = venueMapGroup.getVenueMaps()[tabIndex].getFilterIds();

        for (Map.Entry<View, Filter> mapEntry : filterViews.entrySet()) {
            View filterView = mapEntry.getKey();
            Filter filter = mapEntry.getValue();
            if(filter.getType() == Filter.Type.MAP_ICON) {
                filterView.setVisibility(View.GONE);
                for (int filterIndex = 0; filterIndex < filtersForCurrentTabIds.length; ++filterIndex) {
                    if (filter.getId() == filtersForCurrentTabIds[filterIndex]) {
                        filterView.setVisibility(View.VISIBLE);
                        break;
                    }
                }
            }
        }
    }

    /**
     * Builds the Facebook button with a fixed icon and label and a new MAP_FACEBOOK Filter. It is
     * registered in filterViews so the click listener can find it.
     */
    private View createFacebookFilterView() {
        LayoutInflater inflater = (LayoutInflater)getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View filterView = inflater.inflate(R.layout.f1_layout_venue_filter, filtersLayout, false);
        ImageView iconImageView = (ImageView)filterView.findViewById(R.id.icon_image_view);
        iconImageView.setImageResource(R.drawable.map_facebook);
        TextView labelTextView = (TextView)filterView.findViewById(R.id.label_text_view);
        labelTextView.setText(getResources().getString(R.string.fe_facebook));

        filterView.setOnClickListener(filterClickListener);

        Filter filter = new Filter();
        filter.setType(Filter.Type.MAP_FACEBOOK);
        filterViews.put(filterView, filter);

        return filterView;
    }

    @Override
    public View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.f1_fragment_venue_maps, container, false);
        filtersLayout = (ViewGroup)rootView.findViewById(R.id.filters_layout);
        viewPager = (ViewPager)rootView.findViewById(R.id.view_pager);

        return (ViewGroup)rootView;
    }

    /**
     * Keeps the visible filter buttons matched to the newly selected map.
     */
    @Override
    public void onPageSelected(int position) {
        updateFilterVisibility(position);
    }

    @Override
    public void onPageScrolled(int i, float v, int i2) {
    }

    @Override
    public void onLocationChanged(Location location) {
        updateLocation(location);
    }

    /**
     * Starts updates when GPS or network location is on. Otherwise it offers the settings dialog,
     * but only while the pending flag is set. The flag is cleared in both cases, so later
     * connections never show the dialog again.
     */
    @Override
    public void onConnected(Bundle bundle) {
        boolean locationEnabled = isLocationEnabled();
        if(locationEnabled) {
            createLocationRequest();
            startLocationUpdates();
        } else if(locationSettingsPending) {
            showLocationSettings();
        }

        locationSettingsPending = false;
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        int status = connectionResult.getErrorCode();
        // getErrorDialog may return null, in which case nothing is shown.
        Dialog errorDialog = GooglePlayServicesUtil.getErrorDialog(status, getActivity(), 0);
        if(errorDialog != null) {
            errorDialog.show();
        }
    }

    /**
     * Asks for high-accuracy fixes, with an interval of 5000 ms and a fastest interval of 10000
     * ms.
     */
    private void createLocationRequest() {
        locationRequest = new LocationRequest();
        locationRequest.setInterval(5000L);
        locationRequest.setFastestInterval(10000L);
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
    }

    /**
     * Does nothing until the client has connected and a request exists. This is why a call from
     * onResume before the connection is harmless: onConnected starts the updates later.
     */
    private void startLocationUpdates() {
        if(locationRequest != null && googleApiClient != null && googleApiClient.isConnected()) {
            LocationServices.FusedLocationApi.requestLocationUpdates(googleApiClient, locationRequest, this);
        }
    }

    private void stopLocationUpdates() {
        if(googleApiClient != null && googleApiClient.isConnected()) {
            LocationServices.FusedLocationApi.removeLocationUpdates(googleApiClient, this);
        }
    }

    /**
     * Counts location as enabled when either the GPS or the network provider is on.
     */
    public boolean isLocationEnabled() {
        LocationManager locationManager = (LocationManager)getActivity().getSystemService(Context.LOCATION_SERVICE);
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }

    @Override
    public void onBeforeStart() {
        super.onBeforeStart();
        setScreenName(getString(R.string.fe_analytics_source_id_screen_name_venue_map));
    }

    public void showLocationSettings() {
        // The isAdded check guards getActivity, and the host activity must be a BaseActivity.
        if(isAdded()) {
            BaseActivity activity = (BaseActivity)getActivity();
            activity.showLocationSettingsDialog();
        }
    }

    @Override
    public void onConnectionSuspended(int i) {
    }

    /**
     * Id 0 loads the map group and id 1 loads friends' tickets. Any other id returns null.
     */
    @Override
    public ApiTask<?, ?, ?> createTask(int id) {
        ApiTask<?, ?, ?> task = null;

        switch(id) {
            case 0:
                task = new VenueMapGroupLoader();
                break;
            case 1:
                task = new FriendsTicketGroupLoader();
                break;
        }

        return task;
    }

    @Override
    public Object[] getTaskArgs(int id) {
        Object[] args = null;

        switch(id) {
            case 0:
            case 1:
                // Both tasks take the current event's id as their only argument.
                int eventId = EventManager.getInstance().getCurrentEvent().getId();
                args = new Integer[]{eventId};
                break;
        }

        return args;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The client must exist before onStart calls connect.
        buildGoogleApiClient(activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        imageLoader = new ImageLoader(connectionManager);
        // Both flags start true on each create. A saved "location-settings" value overrides the
        // second, and defaults to true when the key is missing.
        pendingFragmentRemoval = true;
        locationSettingsPending = true;

        if(savedInstanceState != null) {
            venueMapGroup = JsonBundles.getJsonValue(savedInstanceState, VenueMapGroup.class);
            friendsTicketGroup = JsonBundles.getJsonValue(savedInstanceState, FriendsTicketGroup.class);
            lastLocation = savedInstanceState.getParcelable("user-last-location");
            locationSettingsPending = savedInstanceState.getBoolean("location-settings", true);
        }

        String title = getArguments().getString("fragmentTitleBundleKey");
        showMessage(title);

        // These maps are created before super.onCreate and before any loader can fill them.
        filterViews = new HashMap<>();
        venueMapIndexById = new HashMap<>();

        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        // After this, setupPager, updateLocation and updateTabTickets see no view or pager and
        // skip their work.
        filtersLayout = null;
        viewPager = null;

        super.onDestroyView();
    }

    @Override
    public void onPause() {
        // Updates run only between onResume and onPause.
        stopLocationUpdates();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        startLocationUpdates();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("location-settings", locationSettingsPending);
        JsonBundles.putJsonValue(outState, VenueMapGroup.class, venueMapGroup);
        JsonBundles.putJsonValue(outState, FriendsTicketGroup.class, friendsTicketGroup);

        if(lastLocation != null) {
            outState.putParcelable("user-last-location", lastLocation);
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        // The map group has to exist before tickets are loaded, because tickets are placed using
        // the tab indexes that setupTabs builds. A restored group skips task 0, and restored
        // tickets skip task 1.
        if(venueMapGroup == null) {
            setLoadingVisible(true);
            getTask(0);
        } else {
            setupTabs();

            if(friendsTicketGroup == null) {
                setLoadingVisible(true);
                getTask(1);
            } else {
                updateTabTickets();
            }
        }

        // Connects on every start; onStop disconnects to match.
        googleApiClient.connect();
    }

    @Override
    public void onStop() {
        googleApiClient.disconnect();

        super.onStop();
    }

    /**
     * Pages come from the tabFragments array, with a count of 0 before setupTabs runs. Titles are
     * the map names in upper case, and a null name gives a null title.
     */
    private class TabPagerAdapter extends android.support.v13.app.FragmentPagerAdapter {
        public TabPagerAdapter() {
            super(VenueMapsFragment.this.getFragmentManager());
        }

        @Override
        public Fragment getItem(int index) {
            return getTabFragment(index);
        }

        public VenueMapTabFragment getTabFragment(int index) {
            return tabFragments[index];
        }

        @Override
        public int getCount() {
            return tabFragments != null ? tabFragments.length : 0;
        }

        @Override
        public CharSequence getPageTitle(int i) {
            String tabTitle = tabTitles[i];
            return tabTitle != null ? tabTitle.toUpperCase() : null;
        }
    }

    /**
     * Loads friends' tickets for the event. UserAuthException is added to the ignored errors
     * before the task runs. On success the tickets are sent to the tabs, and on error the loading
     * indicator is hidden.
     */
    private class FriendsTicketGroupLoader extends ApiTask<Integer, Void, FriendsTicketGroup> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            addIgnoredErrors(UserAuthException.class);
        }

        protected FriendsTicketGroup loadFriendsTicketGroup(Integer... eventIds) {
            int eventId = eventIds[0];
            Formula1DataSource dataSource = (Formula1DataSource)api;
            return dataSource.getFriendsTicketGroup(eventId);
        }

        protected void onFriendsTicketGroupLoaded(FriendsTicketGroup friendsTicketGroup) {
            VenueMapsFragment.this.friendsTicketGroup = friendsTicketGroup;
            updateTabTickets();
            setLoadingVisible(false);
        }

        @Override
        protected Context getContext() {
            return getActivity();
        }

        @Override
        protected void handleError(ApiException e) {
            setLoadingVisible(false);

            // Auth errors only hide the loading indicator; all other errors also go to the base
            // handling.
            if(!(e instanceof AuthException)) {
                super.handleError(e);
            }
        }

        @Override
        protected FriendsTicketGroup runInBackground(Integer... eventIds) {
            return loadFriendsTicketGroup(eventIds);
        }

        @Override
        protected void onSuccess(FriendsTicketGroup friendsTicketGroup) {
            onFriendsTicketGroupLoaded(friendsTicketGroup);
        }
    }

    /**
     * Loads the venue map group for the event. On success it builds the tabs, then starts the
     * ticket loader and hides the loading indicator without waiting for the tickets.
     */
    private class VenueMapGroupLoader extends ApiTask<Integer, Void, VenueMapGroup> {
        protected VenueMapGroup loadVenueMapGroup(Integer... eventIds) {
            int eventId = eventIds[0];
            Formula1DataSource dataSource = (Formula1DataSource)api;
            return dataSource.getVenueMapGroup(eventId);
        }

        protected void onVenueMapGroupLoaded(VenueMapGroup venueMapGroup) {
            VenueMapsFragment.this.venueMapGroup = venueMapGroup;
            setupTabs();
            getTask(1);
            setLoadingVisible(false);
        }

        @Override
        protected Context getContext() {
            return getActivity();
        }

        @Override
        protected void handleError(ApiException e) {
            setLoadingVisible(false);

            super.handleError(e);
        }

        @Override
        protected VenueMapGroup runInBackground(Integer... eventIds) {
            return loadVenueMapGroup(eventIds);
        }

        @Override
        protected void onSuccess(VenueMapGroup venueMapGroup) {
            onVenueMapGroupLoaded(venueMapGroup);
        }
    }

    /**
     * Responds only to views whose id is filter_layout, and always acts on the visible tab. The
     * Facebook button toggles the friend markers and its own selection. A map-icon filter
     * highlights the SVG element named by its group id, and toggles its selection only when that
     * highlight succeeds.
     */
    private class FilterClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            int id = view.getId();
            switch (id) {
                case R.id.filter_layout:
                    int tabIndex = viewPager.getCurrentItem();

                    TabPagerAdapter adapter = (TabPagerAdapter) viewPager.getAdapter();
                    if (adapter != null) {
                        Filter filter = filterViews.get(view);
                        if(filter.getType() == Filter.Type.MAP_FACEBOOK) {
                            VenueMapTabFragment tabFragment = adapter.getTabFragment(tabIndex);
                            tabFragment.toggleTicketMarkers();
                            applyFilterSelection(view, filter);
                        } else if(filter.getType() == Filter.Type.MAP_ICON) {
                            VenueMapTabFragment tabFragment = adapter.getTabFragment(tabIndex);
                            if(tabFragment.highlightElement(filter.getGroupId())) {
                                applyFilterSelection(view, filter);
                            }
                        }
                    }
                    break;
            }
        }
    }
}
