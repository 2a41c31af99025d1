/*
 * Shows one team's detail screen: banner, logo, name, season stats, a key/value list of details
 * and a grid of trophies. onCreateContentView reads the "team_id" and "event_id" arguments. Each
 * onStart requests that team, stores it in a field and binds it into the view. Two private
 * adapters back the lists: one joins each detail's values into a multi-line string, and the other
 * puts each trophy string into a centred TextView.
 */
package com.cyvivex.fanskit.fragments.event;

import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.cyvivex.fanskit.FanskitResourceIds;
import com.cyvivex.fanskit.activities.BaseActivity;
import com.cyvivex.fanskit.activities.event.TeamActivity;
import com.cyvivex.fanskit.components.StatsLinearLayout;
import com.cyvivex.fanskit.core.FontManager;
import com.cyvivex.fanskit.exceptions.ApiException;
import com.cyvivex.fanskit.fragments.BaseFragment;
import com.cyvivex.fanskit.models.event.Team;
import com.cyvivex.fanskit.models.event.TeamDetail;
import com.cyvivex.fanskit.network.ImageLoader;
import com.cyvivex.fanskit.endpoints.EventEndpoints;
import com.cyvivex.fanskit.network.handling.ActivityRequestTask;
import com.cyvivex.fanskit.network.handling.ApiResponse;

public class TeamFragment extends BaseFragment {

    public static final String TAG = TeamActivity.class.getSimpleName();

    /**
     * Last successfully parsed team, read only by bindTeam.
     */
    private Team team;
    private int teamId;
    private int eventId;

    @Override
    public View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(FanskitResourceIds.LayoutIds.fe_fragment_team, container, false);

        Bundle extras = getArguments();
        // Without arguments both ids stay 0, and the request is sent with those values.
        if (extras != null) {
            teamId = extras.getInt("team_id");
            eventId = extras.getInt("event_id");
        }

        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();

        // The request is only issued here; the team is bound later when deliver runs, so the title
        // message is shown before the data appears.
        loadTeam();

        showMessage(getString(FanskitResourceIds.StringIds.fe_event_title));
    }

    /**
     * The host activity, cast to BaseActivity, controls the loading indicator, so the fragment
     * must be attached to one. A failed response shows nothing. A body that cannot be read shows
     * an error dialog. Either way the indicator is hidden at the end.
     */
    private void loadTeam() {
        ((BaseActivity) getActivity()).setLoadingVisible(true);

        executeRequest(EventEndpoints.getTeam(eventId, teamId), new ActivityRequestTask((BaseActivity) getActivity()) {
            @Override
            public void deliver(ApiResponse response) {
                if (response.isSuccessful()) {
                    try {
                        team = (Team) response.getBody();
                        bindTeam();
                    } catch (ApiException e) {
                        Log.e(TAG, "Could not get Team info", e);
                        String errorMessage = getResources().getString(FanskitResourceIds.StringIds.fe_response_invalid_error_message);
                        ((BaseActivity) getActivity()).showMessageDialog(errorMessage);
                    }
                }
                ((BaseActivity) getActivity()).setLoadingVisible(false);
            }
        });
    }

    private void bindTeam() {
        // getView returns null once the fragment's view is gone, so a response that arrives after
        // that is dropped without binding.
        View rootView = getView();

        if (rootView != null) {
            ImageView bannerImageView = (ImageView) rootView.findViewById(FanskitResourceIds.ViewIds.banner_image_view);
            ImageView teamLogoImageView = (ImageView) rootView.findViewById(FanskitResourceIds.ViewIds.team_logo_image_view);

            TextView teamNameTextView = (TextView) rootView.findViewById(FanskitResourceIds.ViewIds.team_name_text_view);
            TextView teamStatsTitleTextView = (TextView) rootView.findViewById(FanskitResourceIds.ViewIds.team_stats_title_text_view);
            TextView trophiesTitleTextView = (TextView) rootView.findViewById(FanskitResourceIds.ViewIds.trophies_title_text_view);
            TextView trophiesCountTextView = (TextView) rootView.findViewById(FanskitResourceIds.ViewIds.trophies_count_text_view);
            ListView teamDetailsListView = (ListView) rootView.findViewById(FanskitResourceIds.ViewIds.team_details_list_view);
            StatsLinearLayout teamMainStatsLayout = (StatsLinearLayout) rootView.findViewById(FanskitResourceIds.ViewIds.team_main_stats_linear_layout);
            StatsLinearLayout teamSubStatsLayout = (StatsLinearLayout) rootView.findViewById(FanskitResourceIds.ViewIds.team_sub_stats_linear_layout);

            LegendListView legendListView = (LegendListView) rootView.findViewById(FanskitResourceIds.ViewIds.legend_list_view);
            GridView trophiesGridView = (GridView) rootView.findViewById(FanskitResourceIds.ViewIds.trophies_grid_view);

            legendListView.setup(getActivity().getLayoutInflater(), team.getLegends());

            teamNameTextView.setTypeface(FontManager.mediumFont);
            teamStatsTitleTextView.setTypeface(FontManager.mediumFont);
            trophiesTitleTextView.setTypeface(FontManager.mediumFont);
            trophiesCountTextView.setTypeface(FontManager.mediumFont);

            ImageLoader imageLoader = new ImageLoader(connectionManager);
            imageLoader.load(team.getIcon(), teamLogoImageView, ImageLoader.CropMode.TOP);
            imageLoader.load(team.getBanner(), bannerImageView, ImageLoader.CropMode.TOP);

            teamNameTextView.setText(team.getName());

            // The trophies detail must be non-null: its name becomes the section title and its
            // value count becomes the number shown, so three trophy strings display "3".
            trophiesTitleTextView.setText(team.getTrophiesTeamDetail().getName());
            trophiesCountTextView.setText(String.format("%d", team.getTrophiesTeamDetail().getValues().length));

            teamDetailsListView.setAdapter(new TeamDetailAdapter(team.getTeamDetails()));
            trophiesGridView.setAdapter(new TrophyAdapter(team.getTrophiesTeamDetail().getValues()));

            // The season stats are split at index 5: the main layout is given bounds 0 and 5, and
            // the sub layout starts at 5.
            teamMainStatsLayout.setStats(team.getSeasonStats(), false, 0, 5);
            teamSubStatsLayout.setStats(team.getSeasonStats(), false, 5);
        }
    }

    /**
     * Backs the details list; a null details array gives an empty list rather than an exception.
     */
    private class TeamDetailAdapter extends BaseAdapter {

        private TeamDetail[] details;

        public TeamDetailAdapter(TeamDetail[] details) {
            this.details = details;
        }

        public TeamDetail getDetail(int i) {
            return details[i];
        }

        @Override
        public int getCount() {
            return (details != null) ? details.length : 0;
        }

        @Override
        public Object getItem(int i) {
            return getDetail(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            DetailRowHolder holder;

            if (view == null) {
                view = getActivity().getLayoutInflater().inflate(FanskitResourceIds.LayoutIds.fe_cell_detail, viewGroup, false);
                // The regular font is applied to the whole cell before the holder is built. The
                // holder then sets the value text to the medium typeface, so that order decides
                // which font the value gets.
                FontManager.applyFont(view, FontManager.regularFont);
                holder = new DetailRowHolder(view);
                view.setTag(holder);
            } else {
                holder = (DetailRowHolder) view.getTag();
            }

            holder.bind(getDetail(i));

            return view;
        }

        private class DetailRowHolder {
            private TextView keyTextView;
            private TextView valueTextView;

            public DetailRowHolder(View view) {
                keyTextView = (TextView) view.findViewById(FanskitResourceIds.ViewIds.key_text_view);
                valueTextView = (TextView) view.findViewById(FanskitResourceIds.ViewIds.value_text_view);
                valueTextView.setTypeface(FontManager.mediumFont);
            }

            public void bind(TeamDetail detail) {
                keyTextView.setText(String.format("%s: ", detail.getName()));

                StringBuilder builder = new StringBuilder();

                // Values are joined with a comma and a newline between them and nothing after the
                // last one: ["A", "B", "C"] becomes "A,\nB,\nC", and an empty array gives an empty
                // string.
                for (int chunk = 0; chunk < detail.getValues().length; chunk++) {
                    builder.append(detail.getValues()[chunk]);
                    if (chunk != detail.getValues().length - 1) {
                        builder.append(",\n");
                    }
                }

                valueTextView.setText(builder.toString());
            }
        }
    }

    /**
     * One centred TextView per trophy string, built in code with no layout resource; a null array
     * counts as zero items.
     */
    private class TrophyAdapter extends BaseAdapter {

        private String[] values;

        public TrophyAdapter(String[] values) {
            this.values = values;
        }

        public String getValue(int i) {
            return values[i];
        }

        @Override
        public int getCount() {
            return (values != null) ? values.length : 0;
        }

        @Override
        public Object getItem(int i) {
            return getValue(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            TextView textView;

            // A TextView is created only when there is no view to recycle; a recycled one already
            // has centred gravity, so only its text is reset.
            if (view == null) {
                textView = new TextView(getActivity());
                textView.setGravity(Gravity.CENTER);
            } else {
                textView = (TextView) view;
            }

            textView.setText(getValue(i));

            return textView;
        }
    }
}
