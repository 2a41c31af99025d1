/*
 * Shows a small table comparing the home and away team on one stat set, either shots or goals,
 * chosen in setup. setup stores the inflater, image loader, teams, title and stats, then
 * populateStats wraps the home and away stat rows into two TeamStats items, adds a single header
 * row with the title and column names, and sets an adapter that renders one row per team. Columns
 * are filled by position into text views already present in the header and cell layouts, showing
 * only as many as both the layout and the stat columns allow.
 */
package com.cyvivex.fanskit.fragments.event;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyvivex.fanskit.FanskitResourceIds;
import com.cyvivex.fanskit.components.NonScrollableListView;
import com.cyvivex.fanskit.models.event.LiveGameInfo;
import com.cyvivex.fanskit.models.event.Stats;
import com.cyvivex.fanskit.models.event.Team;
import com.cyvivex.fanskit.models.event.TeamStats;
import com.cyvivex.fanskit.network.ImageLoader;

/**
 * A list view that displays list of stats between two teams in an event.
 */
public class CompareStatsListView extends NonScrollableListView {
    /**
     * stats(goals or shots) between two teams.
     */
    private Stats stats;

    /**
     * the title that will be displayed over the list view.
     */
    private String title;

    /**
     * Taken from the game info in setup and paired with their stat rows in populateStats.
     */
    private Team homeTeam;
    private Team awayTeam;

    /**
     * Supplied through setup rather than the constructor; populateStats and the adapter rows use
     * them, so setup must run before anything is rendered.
     */
    private LayoutInflater inflater;
    private ImageLoader imageLoader;

    private void populateStats() {
        // Game info without the chosen stats leaves the list with no header and no adapter.
        if (stats == null) {
            return;
        }
        // Convert 2D array (stats.getHomeTeamStats() and stats.getAwayTeamStats()) into
        // one object that represents the team stats
        TeamStats teamStats[] = new TeamStats[] {
                new TeamStats(homeTeam, stats.getColumnNames(), stats.getHomeTeamStats()),
                new TeamStats(awayTeam, stats.getColumnNames(), stats.getAwayTeamStats())
        };

        // The header is added before setAdapter, so the list is built with the header already in
        // place.
        addColumnHeader();

        setAdapter(new StatsAdapter(inflater, teamStats));
    }

    private void addColumnHeader() {
        // The guard stops repeated setup calls from stacking a second header; the first header's
        // title and keys stay as they were.
        if (getHeaderViewsCount() <= 0) {
            View view = inflater.inflate(FanskitResourceIds.LayoutIds.fe_layout_event_match_goals_list_header, this, false);
            TextView titleLabelTextView = (TextView) view.findViewById(FanskitResourceIds.ViewIds.label_text_view);
            titleLabelTextView.setText(title);
            LinearLayout keysContainer = (LinearLayout) view.findViewById(FanskitResourceIds.ViewIds.keys_container_layout);
            // Keys fill the layout's existing children by index; for example, three names with
            // five child views show three and leave two untouched, and five names with three
            // children drop the last two.
            for (int i = 0; i < keysContainer.getChildCount() && i < stats.getColumnNames().length; ++i) {
                TextView key = (TextView) keysContainer.getChildAt(i);
                key.setVisibility(View.VISIBLE);
                key.setText(stats.getColumnNames()[i]);
            }
            addHeaderView(view);
        }
    }

    private class StatsAdapter extends BaseAdapter {

        private TeamStats[] teamStats;

        public StatsAdapter(LayoutInflater inflater, TeamStats[] teamStats) {
            this.teamStats = teamStats;
        }

        @Override
        public int getCount() {
            // populateStats always passes a two-element array, so there are two rows, home first,
            // then away.
            return teamStats == null ? 0 : teamStats.length;
        }

        public TeamStats getTeamStats(int position) {
            return teamStats == null ? null : teamStats[position];
        }

        @Override
        public Object getItem(int position) {
            return getTeamStats(position);
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the id, since rows have no identity of their own.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            // Cells are recycled: a new cell is inflated and its holder stored as the tag, while a
            // reused cell gives its holder back.
            if (convertView == null) {
                convertView = inflater.inflate(FanskitResourceIds.LayoutIds.fe_cell_event_match_goals, parent, false);
                viewHolder = new ViewHolder(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            viewHolder.bindRow(position);
            return convertView;
        }

        private class ViewHolder {

            private LinearLayout valuesContainer;
            private ImageView logoView;
            private TextView abbreviationView;

            private ViewHolder(View view) {
                this.valuesContainer = (LinearLayout) view.findViewById(FanskitResourceIds.ViewIds.values_container_layout);
                this.logoView = (ImageView) view.findViewById(FanskitResourceIds.ViewIds.team_logo_image_view);
                this.abbreviationView = (TextView) view.findViewById(FanskitResourceIds.ViewIds.team_abbreviation_text_view);
            }

            private void bindRow(int row) {
                TeamStats teamStats = getTeamStats(row);
                this.abbreviationView.setText(teamStats.getTeam().getAbbreviation());
                // The logo is loaded through the shared image loader, cropped from the top.
                imageLoader.load(teamStats.getTeam().getIcon(), logoView, ImageLoader.CropMode.TOP);

                // Values are bounded by the number of column names, as in the header, so each
                // team's numbers line up under the header keys.
                for (int i = 0; i < valuesContainer.getChildCount() && i < stats.getColumnNames().length; ++i) {
                    TextView key = (TextView) valuesContainer.getChildAt(i);
                    key.setVisibility(View.VISIBLE);
                    key.setText(teamStats.getGoals()[i]);
                }
            }
        }
    }

    public enum StatType {SHOTS, GOALS}

    public CompareStatsListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setup(LayoutInflater inflater, ImageLoader imageLoader, LiveGameInfo gameInfo, String titleLabel, StatType statType) {
        this.inflater = inflater;
        this.imageLoader = imageLoader;
        this.homeTeam = gameInfo.getHomeTeam();
        this.awayTeam = gameInfo.getAwayTeam();
        this.title = titleLabel;
        // The two cases cover both StatType constants, so each call picks either the shots or the
        // goals of the game info.
        switch (statType) {
            case SHOTS: this.stats = gameInfo.getShots(); break;
            case GOALS: this.stats = gameInfo.getGoals(); break;
        }
        populateStats();
    }

}
