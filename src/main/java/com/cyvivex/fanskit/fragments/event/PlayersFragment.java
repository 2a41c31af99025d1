/*
 * Shows the players of both teams in the current event. There is one list per team, and a pair of
 * buttons chooses which list a ViewFlipper displays. Each onStart fetches the team players for the
 * current event id. The response handler stores them in teamPlayers, binds the team names and
 * legend, and selects Home. It then posts adapter creation to the main looper, where the loading
 * indicator is cleared. onCreateContentView must run first, because the request path uses the
 * views it looks up and it resets selectedSide. Tapping a row opens PlayerActivity, and
 * PlayerHolder fills each row's photo, name and season stats.
 */
package com.cyvivex.fanskit.fragments.event;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.cyvivex.fanskit.FanskitResourceIds;
import com.cyvivex.fanskit.activities.BaseActivity;
import com.cyvivex.fanskit.activities.event.PlayerActivity;
import com.cyvivex.fanskit.analytics.AnalyticsManager;
import com.cyvivex.fanskit.core.EventManager;
import com.cyvivex.fanskit.core.FontManager;
import com.cyvivex.fanskit.exceptions.InvalidResponseException;
import com.cyvivex.fanskit.fragments.BaseFragment;
import com.cyvivex.fanskit.models.Feature;
import com.cyvivex.fanskit.models.event.Player;
import com.cyvivex.fanskit.models.event.TeamPlayers;
import com.cyvivex.fanskit.network.ImageLoader;
import com.cyvivex.fanskit.endpoints.EventEndpoints;
import com.cyvivex.fanskit.network.handling.ActivityRequestTask;
import com.cyvivex.fanskit.network.handling.ApiResponse;
import com.cyvivex.fanskit.util.BitmapUtils;

public class PlayersFragment extends BaseFragment implements View.OnClickListener, AdapterView.OnItemClickListener {

    /**
     * Result of the most recent load. It is set to null at the start of each response, and stays
     * null when the request fails or the body is invalid. bindTeams and the runnable posted by
     * showPlayerLists both read it.
     */
    private TeamPlayers teamPlayers;
    /**
     * Decides which list the flipper shows, which adapter onItemClick reads and which border color
     * bindPlayer uses. It is null from view creation until the first successful load calls
     * setSelectedSide.
     */
    private TeamSide selectedSide;

    private Button homeTeamButton;
    private Button awayTeamButton;
    private ViewFlipper listsFlipper;
    private ListView awayPlayersList;
    private ListView homePlayersList;
    private FrameLayout rootLayout;
    private LegendListView legendListView;

    private ImageLoader imageLoader;

    /**
     * Both adapters are replaced after each successful load. onItemClick reads players from
     * whichever one matches selectedSide.
     */
    private PlayersAdapter awayAdapter;
    private PlayersAdapter homeAdapter;

    private enum TeamSide {
        Home,
        Away
    }


    /**
     * Request Methods
     */
    private void loadTeamPlayers() {
        // The indicator stays on until the runnable posted by showPlayerLists turns it off,
        // whether or not data arrived.
        setLoadingVisible(true);
        // The host activity must be a BaseActivity for this cast. The event id is read from
        // EventManager at request time.
        executeRequest(EventEndpoints.getTeamPlayers(EventManager.getInstance().getCurrentEvent().getId()), new ActivityRequestTask((BaseActivity) getActivity()) {

            @Override
            public void deliver(ApiResponse response) {

                // Cleared first so that a failed or invalid response leaves null rather than the
                // previous load's data. In that case bindTeams does nothing and the lists keep
                // their old adapters.
                teamPlayers = null;
                if (response.isSuccessful()) {
                    try {
                        teamPlayers = (TeamPlayers) response.getBody();
                    }
                    catch (InvalidResponseException e) {
                        // Invalid response - fail silently
                    }
                }
                // Names, legend and side are set right away. The adapters are only built later,
                // when the posted runnable runs.
                bindTeams();
                showPlayerLists();
            }
        });
    }


    /**
     * UI Methods
     */
    private void setSelectedSide(TeamSide side) {

        // Setting the same side again does nothing. This is why onCreateContentView resets the
        // field to null, so that the first bind after view creation updates the buttons and the
        // flipper.
        if (selectedSide != side) {

            selectedSide = side;
            homeTeamButton.setSelected(selectedSide == TeamSide.Home);
            awayTeamButton.setSelected(selectedSide == TeamSide.Away);
            if (selectedSide == TeamSide.Home) {
                // Home shows flipper child 0 and Away shows child 1, so the layout must place the
                // home list first.
                listsFlipper.setDisplayedChild(0);
            }
            else {
                listsFlipper.setDisplayedChild(1);
            }
        }
    }


    private void bindTeams() {

        // After a failed load the root visibility and the team buttons are left as they were.
        if (teamPlayers != null) {

            rootLayout.setVisibility(View.VISIBLE);
            bindLegend();

            // Set Team Selector layout
            awayTeamButton.setText(teamPlayers.getAwayTeam().getTeam().getName());
            homeTeamButton.setText(teamPlayers.getHomeTeam().getTeam().getName());

            // Every successful load returns to Home, even if Away was chosen before the fragment
            // restarted.
            setSelectedSide(TeamSide.Home);
        }
    }


    private void bindLegend() {
        // Legend
        legendListView.setup(getActivity().getLayoutInflater(), teamPlayers.getLegend());
    }


    private void showPlayerLists() {
        // The adapters are set in a runnable posted to the main looper, so they are applied after
        // the current message finishes. The loading indicator is cleared inside that runnable.
        setLoadingVisible(true);

        Handler mainHandler = new Handler(Looper.getMainLooper());
        Runnable postingRun = new Runnable() {

            @Override
            public void run() {

                // The field is read when the runnable runs, not when it was posted.
                if (teamPlayers != null) {
                    homeAdapter = new PlayersAdapter(teamPlayers.getHomeTeam().getPlayers());
                    awayAdapter = new PlayersAdapter(teamPlayers.getAwayTeam().getPlayers());

                    homePlayersList.setAdapter(homeAdapter);
                    awayPlayersList.setAdapter(awayAdapter);
                }

                // Runs on both paths, so a failed load still hides the indicator.
                setLoadingVisible(false);
            }
        };
        mainHandler.post(postingRun);
    }


    @Override
    public View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflated without being attached. It is returned as the content view and made visible by
        // bindTeams.
        rootLayout = (FrameLayout) inflater.inflate(FanskitResourceIds.LayoutIds.fe_fragment_event_players, container, false);
        // Set Team Selector layout
        homeTeamButton = (Button) rootLayout.findViewById(FanskitResourceIds.ViewIds.homeTeamButton);
        awayTeamButton = (Button) rootLayout.findViewById(FanskitResourceIds.ViewIds.awayTeamButton);

        // Fetch arguments
        Feature feature = getArguments().getParcelable("eventFeature");

        legendListView = (LegendListView) rootLayout.findViewById(FanskitResourceIds.ViewIds.legends_list_view);

        // Player lists
        homePlayersList = (ListView) rootLayout.findViewById(FanskitResourceIds.ViewIds.home_players_list_view);
        awayPlayersList = (ListView) rootLayout.findViewById(FanskitResourceIds.ViewIds.away_players_list_view);
        listsFlipper = (ViewFlipper) rootLayout.findViewById(FanskitResourceIds.ViewIds.list_views_view_flipper);
        // Only the displayed list is measured, so the flipper's size follows the visible team's
        // list.
        listsFlipper.setMeasureAllChildren(false);

        // Events
        homePlayersList.setOnItemClickListener(this);
        awayPlayersList.setOnItemClickListener(this);
        awayTeamButton.setOnClickListener(this);
        homeTeamButton.setOnClickListener(this);

        // Banner
        ImageView bannerView = (ImageView) rootLayout.findViewById(FanskitResourceIds.ViewIds.banner_image_view);

        // This loader is also used by PlayerHolder for player photos. Rows only bind after a load,
        // by which time the loader has been created.
        imageLoader = new ImageLoader(connectionManager);
        if (feature.getStyle() != null) {
            if (feature.getStyle().getBanner() != null) {
                imageLoader.load(feature.getStyle().getBanner(), bannerView, ImageLoader.CropMode.TOP);
            }
        }

        // Makes sure the first setSelectedSide(Home) after this view is created takes effect.
        selectedSide = null;

        return rootLayout;
    }


    @Override
    public void onClick(View v) {
        // Both team buttons share this listener and are told apart by view id.
        if (v.getId() == FanskitResourceIds.ViewIds.awayTeamButton) {
            setSelectedSide(TeamSide.Away);
        }
        else if (v.getId() == FanskitResourceIds.ViewIds.homeTeamButton) {
            setSelectedSide(TeamSide.Home);
        }
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {

        AnalyticsManager.logEvent(
                getString(FanskitResourceIds.StringIds.fe_analytics_event_type_cell_select),
                getString(FanskitResourceIds.StringIds.fe_analytics_source_id_event_player_cell),
                null);

        // No header views are added to these lists, so position indexes the adapter directly.
        // selectedSide matches the list the flipper is showing.
        Player player = (selectedSide == TeamSide.Home) ? homeAdapter.getPlayer(position) : awayAdapter.getPlayer(position);
        // The activity receives the player's id, whether the selected side is home, and the event
        // id read at click time.
        Intent i = new Intent(getActivity(), PlayerActivity.class);
        i.putExtra("team_id", player.getId());
        i.putExtra("is_home_team", selectedSide == TeamSide.Home);
        i.putExtra("event_id", EventManager.getInstance().getCurrentEvent().getId());
        startActivity(i);
    }


    @Override
    public void onStart() {
        super.onStart();
        // Data is refetched on every start, so returning to the fragment refreshes both lists and
        // resets the side to Home.
        loadTeamPlayers();
    }


    private class PlayersAdapter extends BaseAdapter {

        /**
         * Stored exactly as passed. getCount and getPlayer need it to be non-null.
         */
        private Player[] players;
        public PlayersAdapter(Player[] list) {
            players = list;
        }


        public Player getPlayer(int position) {
            return players[position];
        }

        @Override
        public int getCount() {
            return players.length;
        }


        @Override
        public Object getItem(int position) {
            return getPlayer(position);
        }


        @Override
        public long getItemId(int position) {
            // The row id is just the position.
            return position;
        }


        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            PlayerHolder holder;
            // A new row is inflated, gets a holder and has its font applied once. A recycled row
            // reuses the holder from its tag and keeps the font it already has.
            if (convertView == null) {
                convertView = getActivity().getLayoutInflater().inflate(FanskitResourceIds.LayoutIds.fe_cell_event_player, parent, false);
                holder = new PlayerHolder(convertView);
                FontManager.applyFont(convertView, FontManager.mediumFont);
                convertView.setTag(holder);
            }
            else {
                holder = (PlayerHolder) convertView.getTag();
            }

            // Every field is rebound on each call, so a recycled row does not show the previous
            // player's name, photo or stats.
            holder.bindPlayer(getPlayer(position));
            return convertView;
        }
    }


    /**
     * View holder for fe_cell_event_player layout.
     *
     * Stat keys and values are shown in two containers whose children are paired by index.
     */
    public class PlayerHolder {

        /**
         * Looked up once per row. The children of these two containers are assumed to be
         * TextViews.
         */
        private ViewGroup keysContainer;
        private ViewGroup valuesContainer;

        private ImageView photoView;
        private TextView nameView;


        public PlayerHolder(View v) {

            keysContainer = (ViewGroup) v.findViewById(FanskitResourceIds.ViewIds.keys_container_layout);
            valuesContainer = (ViewGroup) v.findViewById(FanskitResourceIds.ViewIds.values_container_layout);

            photoView = (ImageView) v.findViewById(FanskitResourceIds.ViewIds.player_image_view);
            nameView = (TextView) v.findViewById(FanskitResourceIds.ViewIds.player_name_text_view);
        }


        /**
         * The border color depends on selectedSide at the time of binding, not on data from the
         * player. Home uses the red color resource and Away uses black.
         */
        public void bindPlayer(Player p) {

            // Player ShowCard - Photo
            BitmapUtils.BitmapBorderOptions options = BitmapUtils.BitmapBorderOptions.createCircular(
                    PlayersFragment.this.getResources().getDimension(FanskitResourceIds.DimenIds.fe_event_match_player_photo_border),
                    (selectedSide == TeamSide.Home) ?
                            PlayersFragment.this.getResources().getColor(FanskitResourceIds.ColorRes.fe_canadiens_red_color) :
                            Color.BLACK
            );

            // Loaded uncropped with the circular border described by options.
            imageLoader.load(p.getPhoto(), photoView, ImageLoader.CropMode.NONE, options);

            // Player ShowCard - Data
            nameView.setText(String.format("%s %s (%s)", p.getNumber(), p.getName(), p.getShortPosition()));

            // Bounded by both the key views and the stats. Example: 5 key views and 3 stats fill
            // indices 0–2, and 3–4 are hidden below. valuesContainer must have at least as many
            // children as the loop reaches.
            for (int i = 0; i < keysContainer.getChildCount() && i < p.getSeasonStats().length; i++) {

                // Init labels
                TextView k = (TextView) keysContainer.getChildAt(i);
                k.setVisibility(View.VISIBLE);
                k.setText(p.getSeasonStats()[i].getKey());

                //Init values
                TextView v = (TextView) valuesContainer.getChildAt(i);
                v.setVisibility(View.VISIBLE);
                v.setText(p.getSeasonStats()[i].getValue());
            }

            // Hide key/value views left over from a previous player with more stats
            for (int i = p.getSeasonStats().length; i < keysContainer.getChildCount(); i++) {
                keysContainer.getChildAt(i).setVisibility(View.GONE);
            }
            for (int i = p.getSeasonStats().length; i < valuesContainer.getChildCount(); i++) {
                valuesContainer.getChildAt(i).setVisibility(View.GONE);
            }
        }
    }
}
