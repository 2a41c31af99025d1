/*
 * Shows an event's standings as two conference lists with a shared legend, and opens a team screen
 * when a row is tapped. onCreateContentView builds the view and banner from the "eventID" and
 * "eventFeature" arguments. Each onStart then requests the teams for that event, stores the
 * delivered Standings in a field and binds it. Binding puts the first conference in the eastern
 * list and the second in the western list, adds a column header built from the first five legend
 * keys, and sets a TeamListAdapter whose rows read the first five season stats of each team. A row
 * tap resolves the team through the tapped list's adapter and launches TeamActivity with the team
 * and event ids.
 */
package com.cyvivex.fanskit.fragments.event;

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
import com.cyvivex.fanskit.activities.event.TeamActivity;
import com.cyvivex.fanskit.analytics.AnalyticsManager;
import com.cyvivex.fanskit.exceptions.ApiException;
import com.cyvivex.fanskit.fragments.BaseFragment;
import com.cyvivex.fanskit.models.Feature;
import com.cyvivex.fanskit.models.event.Conference;
import com.cyvivex.fanskit.models.event.Standings;
import com.cyvivex.fanskit.models.event.Team;
import com.cyvivex.fanskit.network.ImageLoader;
import com.cyvivex.fanskit.endpoints.EventEndpoints;
import com.cyvivex.fanskit.network.handling.ActivityRequestTask;
import com.cyvivex.fanskit.network.handling.ApiResponse;

public class StandingsFragment extends BaseFragment implements AdapterView.OnItemClickListener {

    public static final String TAG = StandingsFragment.class.getSimpleName();

    /**
     * Latest Standings from the API: null until the first successful response, and also read by
     * addLegendHeader for the column titles.
     */
    private Standings standings;
    /**
     * Kept so that bindStandings and onItemClick can find the list views after the request
     * returns.
     */
    private View rootView;
    /**
     * Created in onCreateContentView and shared by the banner and every team row's logo, so it
     * must exist before any row binds.
     */
    private ImageLoader imageLoader;
    private int eventId;

    public StandingsFragment() {
    }

    @Override
    public View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(FanskitResourceIds.LayoutIds.fe_fragment_event_standings, container, false);

        ImageView bannerImageView = (ImageView) rootView.findViewById(FanskitResourceIds.ViewIds.banner_image_view);
        eventId = getArguments().getInt("eventID");
        Feature feature = getArguments().getParcelable("eventFeature");
        imageLoader = new ImageLoader(connectionManager);
        if (feature.getStyle() != null && feature.getStyle().getBanner() != null)
            imageLoader.load(feature.getStyle().getBanner(), bannerImageView, ImageLoader.CropMode.TOP);

        return rootView;
    }

    /**
     * Shows the loading indicator and requests the event's teams; a successful, readable body is
     * stored and bound. Failures are only logged, which leaves the previous standings on screen.
     * The indicator is hidden at the end of deliver whatever the outcome.
     */
    private void loadStandings() {
        setLoadingVisible(true);

        executeRequest(EventEndpoints.getTeams(eventId), new ActivityRequestTask((BaseActivity) getActivity()) {
            @Override
            public void deliver(ApiResponse response) {
                if (response.isSuccessful()) {
                    try {
                        // getBody may throw ApiException, in which case standings keeps its old
                        // value and nothing is rebound.
                        standings = (Standings) response.getBody();
                        bindStandings();
                    } catch (ApiException e) {
                        Log.e(TAG, "Could not get Standings Api Response", e);
                    }
                } else {
                    Log.e(TAG, "Standings Api Response error");
                }

                setLoadingVisible(false);
            }
        });
    }

    /**
     * Needs at least two conferences and, through addLegendHeader, at least five legends; a null
     * standings is skipped without binding anything.
     */
    private void bindStandings() {
        if (standings != null) {
            ListView easternListView = (ListView) rootView.findViewById(FanskitResourceIds.ViewIds.easternConferenceListView);
            ListView westernListView = (ListView) rootView.findViewById(FanskitResourceIds.ViewIds.westernConferenceListView);

            LegendListView legendListView = (LegendListView) rootView.findViewById(FanskitResourceIds.ViewIds.legendListView);

            // Both lists share this fragment as their listener; onItemClick tells them apart by
            // view id.
            easternListView.setOnItemClickListener(this);
            westernListView.setOnItemClickListener(this);

            setupConferenceList(standings.getStandings()[0], easternListView);
            setupConferenceList(standings.getStandings()[1], westernListView);

            legendListView.setup(getActivity().getLayoutInflater(), standings.getLegends());
        }

    }

    private void setupConferenceList(Conference conference, ListView listView) {
        // The header is added before setAdapter, so ListView wraps the adapter with one that
        // accounts for the header row.
        addLegendHeader(conference, listView);
        listView.setAdapter(new TeamListAdapter(getActivity().getLayoutInflater(), conference.getTeams()));
    }

    private void addLegendHeader(Conference conference, ListView listView) {
        // onStart reloads on every start, so without this check each reload would stack another
        // header on the same list; the first header is kept, including its conference name and
        // legend keys.
        if (listView.getHeaderViewsCount() > 0) return;

        View header = getActivity().getLayoutInflater().inflate(FanskitResourceIds.LayoutIds.fe_layout_event_standings_conference_list_header, listView, false);

        TextView conferenceTextView = (TextView) header.findViewById(FanskitResourceIds.ViewIds.conferenceTextView);
        TextView gamesPlayedTitleTextView = (TextView) header.findViewById(FanskitResourceIds.ViewIds.gamesPlayedTitleTextView);
        TextView winsTitleTextView = (TextView) header.findViewById(FanskitResourceIds.ViewIds.winsTitleTextView);
        TextView lossesTitleTextView = (TextView) header.findViewById(FanskitResourceIds.ViewIds.lossesTitleTextView);
        TextView overTimesTitleTextView = (TextView) header.findViewById(FanskitResourceIds.ViewIds.overTimesTitleTextView);
        TextView pointsTitleTextView = (TextView) header.findViewById(FanskitResourceIds.ViewIds.pointsTitleTextView);

        conferenceTextView.setText(conference.getName());
        // Legend keys 0 to 4 become the titles for games played, wins, losses, overtimes and
        // points; TeamRowHolder reads season stats in the same index order, so the two arrays must
        // line up.
        gamesPlayedTitleTextView.setText(standings.getLegends()[0].getKey());
        winsTitleTextView.setText(standings.getLegends()[1].getKey());
        lossesTitleTextView.setText(standings.getLegends()[2].getKey());
        overTimesTitleTextView.setText(standings.getLegends()[3].getKey());
        pointsTitleTextView.setText(standings.getLegends()[4].getKey());

        listView.addHeaderView(header);
    }

    /**
     * Refetches the standings every time the fragment starts, so returning from TeamActivity
     * refreshes the lists.
     */
    @Override
    public void onStart() {
        super.onStart();

        loadStandings();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Team team = null;

        // On a list with a header view, getAdapter returns the header-wrapping adapter and
        // position counts the header row. Tapping the header yields null, and position 1 maps to
        // teams[0].
        if (parent.getId() == FanskitResourceIds.ViewIds.easternConferenceListView)
            team = (Team) ((ListView) rootView
                    .findViewById(FanskitResourceIds.ViewIds.easternConferenceListView))
                    .getAdapter().getItem(position);
        else if (parent.getId() == FanskitResourceIds.ViewIds.westernConferenceListView)
            team = (Team) ((ListView) rootView
                    .findViewById(FanskitResourceIds.ViewIds.westernConferenceListView))
                    .getAdapter().getItem(position);


        // team stays null for a tap on the header or on any other list, so no analytics event is
        // logged and no navigation happens.
        if (team != null) {
            AnalyticsManager.logEvent(getString(FanskitResourceIds.StringIds.fe_analytics_event_type_cell_select), getString(FanskitResourceIds.StringIds.fe_analytics_source_id_event_team_cell), null);

            Intent intent = new Intent(getActivity(), TeamActivity.class);
            // These extra keys match the "team_id" and "event_id" argument keys that TeamFragment
            // reads.
            intent.putExtra("team_id", team.getId());
            intent.putExtra("event_id", eventId);
            startActivity(intent);
        }
    }

    /**
     * Adapter over one conference's teams; the rank each row shows comes from its array position,
     * so the array order is the displayed standing order.
     */
    private class TeamListAdapter extends BaseAdapter {

        private Team[] teams;

        public TeamListAdapter(LayoutInflater inflater, Team[] teams) {
            this.teams = teams;
        }

        public Team getTeam(int i) {
            return teams[i];
        }

        @Override
        public int getCount() {
            return teams.length;
        }

        @Override
        public Object getItem(int i) {
            return getTeam(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            TeamRowHolder holder;

            if (view == null) {
                view = getActivity().getLayoutInflater().inflate(FanskitResourceIds.LayoutIds.fe_cell_event_standings_team, viewGroup, false);
                holder = new TeamRowHolder(view);
                view.setTag(holder);
            }
            else
                holder = (TeamRowHolder) view.getTag();

            holder.bind(i);

            return view;
        }

        /**
         * Caches a row's child views, found once at inflation. bind rewrites every field,
         * including the colours, so a recycled row keeps nothing from its previous team.
         */
        private class TeamRowHolder {
            private View rowView;
            private TextView rankTextView;
            private TextView teamNameTextView;
            private TextView gamesPlayedTextView;
            private TextView winsTextView;
            private TextView lossesTextView;
            private TextView overTimesTextView;
            private TextView pointsTextView;
            private ImageView teamLogoImageView;

            private TeamRowHolder(View view) {
                rowView = view;
                rankTextView = (TextView) view.findViewById(FanskitResourceIds.ViewIds.rankTextView);
                teamNameTextView = (TextView) view.findViewById(FanskitResourceIds.ViewIds.teamNameTextView);
                gamesPlayedTextView = (TextView) view.findViewById(FanskitResourceIds.ViewIds.gamesPlayedTextView);
                winsTextView = (TextView) view.findViewById(FanskitResourceIds.ViewIds.winsTextView);
                lossesTextView = (TextView) view.findViewById(FanskitResourceIds.ViewIds.lossesTextView);
                overTimesTextView = (TextView) view.findViewById(FanskitResourceIds.ViewIds.overTimesTextView);
                pointsTextView = (TextView) view.findViewById(FanskitResourceIds.ViewIds.pointsTextView);
                teamLogoImageView = (ImageView) view.findViewById(FanskitResourceIds.ViewIds.teamLogoImageView);
            }

            private void bind(int i) {
                Team team = getTeam(i);

                // Rank is the position plus one, so row 0 shows "1".
                rankTextView.setText(String.valueOf(i + 1));
                teamNameTextView.setText(team.getName());
                // Season stats 0 to 4 fill games played, wins, losses, overtimes and points; a
                // team with fewer than five stats throws here.
                gamesPlayedTextView.setText(team.getSeasonStats()[0].getValue());
                winsTextView.setText(team.getSeasonStats()[1].getValue());
                lossesTextView.setText(team.getSeasonStats()[2].getValue());
                overTimesTextView.setText(team.getSeasonStats()[3].getValue());
                pointsTextView.setText(team.getSeasonStats()[4].getValue());

                // team 8 is highlighted with its own text colour
                int textColor = (team.getId() == 8) ? FanskitResourceIds.ColorRes.fe_canadiens_red_color : android.R.color.black;
                // The ternary above picks only a colour resource id; getColor turns it into the
                // colour value that setTextColor needs.
                textColor = getActivity().getResources().getColor(textColor);
                teamNameTextView.setTextColor(textColor);
                gamesPlayedTextView.setTextColor(textColor);
                winsTextView.setTextColor(textColor);
                lossesTextView.setTextColor(textColor);
                overTimesTextView.setTextColor(textColor);
                pointsTextView.setTextColor(textColor);

                // Even positions get the light event background and odd positions white, so rows
                // 0, 2 and 4 are light. The colour is set on every bind, so a recycled row takes
                // the stripe for its new position.
                int backgroundColor = (i % 2 == 0) ? FanskitResourceIds.ColorRes.fe_event_light_background : android.R.color.white;
                backgroundColor = getActivity().getResources().getColor(backgroundColor);
                rowView.setBackgroundColor(backgroundColor);

                // Uses the fragment-wide loader created in onCreateContentView.
                imageLoader.load(team.getIcon(), teamLogoImageView, ImageLoader.CropMode.TOP);
            }

        }
    }
}
