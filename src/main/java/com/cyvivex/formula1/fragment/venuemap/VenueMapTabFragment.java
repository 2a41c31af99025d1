/*
 * Shows one venue map as an SVG background in an AnchorLayout and places markers on it: one for
 * the user's position and one for each ticket that has a location on this map. The map model comes
 * from saved state or the arguments. In onStart, the SVG is either restored from saved XML or
 * fetched by SvgLoadTask, and then renderMap sets the background and places the markers. The
 * parent pager calls updateUserLocation, addTicket, highlightElement and toggleTicketMarkers. The
 * tickets and user position are kept in fields so the markers can be placed again whenever the map
 * is rendered.
 */
package com.cyvivex.formula1.fragment.venuemap;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.caverock.androidsvg.SVGDocument;
import com.caverock.androidsvg.SVGParseException;
import com.cyvivex.fanskit.components.AnchorLayout;
import com.cyvivex.fanskit.exceptions.ApiException;
import com.cyvivex.fanskit.fragments.BaseFragment;
import com.cyvivex.fanskit.models.Ticket;
import com.cyvivex.fanskit.models.venuemap.LocationBoundingBox;
import com.cyvivex.fanskit.models.venuemap.RelativePosition;
import com.cyvivex.fanskit.models.venuemap.VenueMap;
import com.cyvivex.fanskit.models.venuemap.VenueMapLocation;
import com.cyvivex.fanskit.network.ImageLoader;
import com.cyvivex.fanskit.tasks.ApiTask;
import com.cyvivex.fanskit.util.BitmapUtils;
import com.cyvivex.fanskit.util.JsonBundles;
import com.cyvivex.formula1.R;
import com.cyvivex.formula1.api.Formula1DataSource;

import java.util.ArrayList;
import java.util.List;

public class VenueMapTabFragment extends BaseFragment {
    public static final String TAG = VenueMapTabFragment.class.getSimpleName();

    /**
     * Applied to the background view on every render.
     */
    private static float maxZoom = 20.0f;

    private SVGDocument svgDocument;
    private LocationBoundingBox boundingBox;
    /**
     * Starts at (-1, -1) in onCreateContentView and is replaced by updateUserLocation.
     */
    private RelativePosition userPosition;
    private AnchorLayout anchorLayout;
    private VenueMap venueMap; //Cache the map json for saving the fragment state
    private ImageView userPositionMarker;
    /**
     * Created empty in onCreate and not saved with the instance state, so the parent must add
     * tickets again after the fragment is recreated.
     */
    private List<Ticket> tickets;
    private ImageLoader imageLoader;

    private int friendMarkerSize;
    private int userMarkerSize;
    private int friendMarkerStroke;

    /**
     * The background is set first because both marker methods only add new anchors once a
     * background view exists.
     */
    private void renderMap() {
        anchorLayout.setSVGBackground(svgDocument);
        anchorLayout.getBackgroundView().setMaxZoom(maxZoom);
        updateUserPosition();
        addTicketMarkers();
    }

    /**
     * Moves the existing anchor with the fixed id "map-user-position", or creates it from the
     * shared marker view. Creation is skipped while there is no background view, so the position
     * is applied on the next render.
     */
    private void updateUserPosition() {
        if(anchorLayout != null) {
            if(anchorLayout.getAnchor("map-user-position") != null) {
                anchorLayout.moveAnchor("map-user-position", userPosition);
            } else if(anchorLayout.getBackgroundView() != null) {
                anchorLayout.addAnchor(userPositionMarker, "map-user-position", userPosition, userMarkerSize, userMarkerSize);
            }
        }
    }

    /**
     * For each ticket, only the first location on this map is used, because of the break below.
     * The anchor id is the ticket id as text. For example, ticket 42 with locations on maps 3 and
     * 7 gets anchor "42" at its map-7 x,y on the tab for map 7. A ticket already placed is moved,
     * not added twice.
     */
    private void addTicketMarkers() {
        if(anchorLayout != null) {
            // The same circular border, with a black stroke of friendMarkerStroke pixels, is
            // applied to every friend photo.
            BitmapUtils.BitmapBorderOptions imageBorderOptions = BitmapUtils.BitmapBorderOptions.createCircular(friendMarkerStroke, getResources().getColor(android.R.color.black));
            for(Ticket ticket : tickets) {
                String ticketAnchorId = String.valueOf(ticket.getId());
                for(VenueMapLocation location : ticket.getVenueMapLocations()) {
                    if(location.getVenueMapId() == venueMap.getId()) {
                        RelativePosition position = new RelativePosition(location.getX(), location.getY());
                        if(anchorLayout.getAnchor(ticketAnchorId) != null) {
                            anchorLayout.moveAnchor(ticketAnchorId, position);
                        } else if(anchorLayout.getBackgroundView() != null) {
                            ImageView friendMarker = new ImageView(getActivity());
                            imageLoader.load(ticket.getPhoto(), friendMarker, ImageLoader.CropMode.CENTER, imageBorderOptions);
                            anchorLayout.addAnchor(friendMarker, ticketAnchorId, position, friendMarkerSize, friendMarkerSize);
                        }
                        break;
                    }
                }
            }
        }
    }

    @Override
    public View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final ViewGroup rootView = (ViewGroup)inflater.inflate(R.layout.f1_fragment_venue_map_tab, container, false);

        // A new user marker view is made with each content view, because onDestroyView drops the
        // old one.
        anchorLayout = (AnchorLayout)rootView.findViewById(R.id.svg_anchor_layout);
        userPositionMarker = new ImageView(getActivity());
        userPositionMarker.setImageResource(R.drawable.map_user_position);

        Bundle bundle = getArguments();
        // A map restored in onCreate takes priority over the arguments.
        if(venueMap == null && bundle != null) {
            venueMap = JsonBundles.getJsonValue(bundle, VenueMap.class);
        }
        // The bounding box converts device Locations into positions relative to this map.
        boundingBox = new LocationBoundingBox(venueMap);

        userPosition = new RelativePosition(-1.0f, -1.0f);
        userMarkerSize = getResources().getDimensionPixelSize(R.dimen.f1_venue_map_user_marker_size);
        friendMarkerSize = getResources().getDimensionPixelSize(R.dimen.f1_venue_map_friend_marker_size);
        friendMarkerStroke = getResources().getDimensionPixelSize(R.dimen.f1_venue_map_friend_marker_stroke);

        return rootView;
    }

    /**
     * Ignores null fixes, and fixes that arrive before onCreateContentView has built the bounding
     * box.
     */
    public void updateUserLocation(Location location) {
        if(location != null && boundingBox != null) {
            userPosition = boundingBox.getRelativePosition(location);
            updateUserPosition();
        }
    }

    /**
     * Requires onCreate to have run, since that is where the list is created. The marker appears
     * at once only if the layout and background exist; otherwise it is placed on the next render.
     */
    public void addTicket(Ticket ticket) {
        tickets.add(ticket);
        addTicketMarkers();
    }

    /**
     * Returns true only when an SVG is loaded and svgDocument.highlight(elementId, false) returns true. In
     * that case the background is set again from the document.
     */
    public boolean highlightElement(String elementId) {
        boolean highlighted = false;
        if(svgDocument != null && svgDocument.highlight(elementId, false)) {
            anchorLayout.setSVGBackground(svgDocument);
            highlighted = true;
        }

        return highlighted;
    }

    /**
     * Flips the visibility of each ticket's anchor, looked up by the same ticket-id string used
     * when the anchor was added.
     */
    public void toggleTicketMarkers() {
        if(anchorLayout != null) {
            for(Ticket ticket : tickets) {
                String ticketAnchorId = String.valueOf(ticket.getId());
                anchorLayout.toggleAnchorVisibility(ticketAnchorId);
            }
        }
    }

    @Override
    public void onBeforeStart() {
        super.onBeforeStart();
        setScreenName(getString(R.string.fe_analytics_source_id_screen_name_venue_map));
    }

    @Override
    public ApiTask<?, ?, ?> createTask(int id) {
        // Only task id 0 is requested, in onStart, so every id yields an SVG loader.
        return new SvgLoadTask();
    }

    @Override
    public Object[] getTaskArgs(int id) {
        // The single argument is the map's SVG URL, so venueMap must be set by now.
        return new String[] {venueMap.getMapUrl()};
    }

    @Override
    public void onCreate(Bundle bundle) {
        // State is restored before super.onCreate, so venueMap and svgDocument are ready when the
        // content view is created and onStart runs.
        if(bundle != null) {
            venueMap = JsonBundles.getJsonValue(bundle, VenueMap.class);

            try {
                String savedSvgXml = bundle.getString("saved-svg");
                if(savedSvgXml != null) {
                    svgDocument = SVGDocument.getFromString(savedSvgXml);
                }
            } catch (SVGParseException svgParseException) {
                // On a parse failure svgDocument stays null, so onStart downloads the SVG again.
                Log.w(TAG, new ApiException(svgParseException));
            }
        }

        imageLoader = new ImageLoader(connectionManager);
        tickets = new ArrayList<>();

        super.onCreate(bundle);
    }

    @Override
    public void onDestroyView() {
        // With these cleared, the null checks in the marker methods turn later calls from the
        // parent into no-ops until a new view exists.
        anchorLayout = null;
        userPositionMarker = null;

        super.onDestroyView();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        if(venueMap != null) {
            JsonBundles.putJsonValue(outState, VenueMap.class, venueMap);
        }

        if(svgDocument != null) {
            // Saved under the same "saved-svg" key that onCreate reads, so a recreated fragment
            // skips the download.
            String svgXml = svgDocument.toXml();
            outState.putString("saved-svg", svgXml);
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        // Shows the loading state and fetches the SVG only when none was restored; otherwise it
        // renders straight away.
        if(svgDocument == null) {
            setLoadingVisible(true);
            getTask(0);
        } else {
            renderMap();
        }
    }

    /**
     * Fetches the SVG through the shared api, cast to Formula1DataSource, in the background. On
     * success it stores the document, renders it and hides the loading indicator. On failure it
     * hides the indicator before the base error handling runs.
     */
    private class SvgLoadTask extends ApiTask<String, Void, SVGDocument> {
        protected SVGDocument loadSvg(String... params) {
            String svgUrl = params[0];
            Formula1DataSource dataSource = (Formula1DataSource)api;
            return dataSource.getSvg(svgUrl);
        }

        protected void onSvgLoaded(SVGDocument svg) {
            svgDocument = svg;
            renderMap();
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
        protected SVGDocument runInBackground(String... params) {
            return loadSvg(params);
        }

        @Override
        protected void onSuccess(SVGDocument svg) {
            onSvgLoaded(svg);
        }
    }
}
