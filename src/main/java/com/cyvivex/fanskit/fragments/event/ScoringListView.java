/*
 * A non-scrolling list of a live game's goals, grouped by period. bind stores the inflater and
 * image loader. When the game has scoring data, bind also maps team ids to icons, adds a title
 * header once and flattens the periods into one list where each period header is followed by its
 * goals. ScoringAdapter asks each item for its type and view. Each item inflates or recycles its
 * own row, keeping a holder in the view tag. Goal rows use the logo map and a details string built
 * from the scorer's number and position.
 */
package com.cyvivex.fanskit.fragments.event;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyvivex.fanskit.FanskitResourceIds;
import com.cyvivex.fanskit.components.NonScrollableListView;
import com.cyvivex.fanskit.models.event.Goal;
import com.cyvivex.fanskit.models.event.LiveGameInfo;
import com.cyvivex.fanskit.models.event.Period;
import com.cyvivex.fanskit.models.event.Player;
import com.cyvivex.fanskit.models.event.Scoring;
import com.cyvivex.fanskit.network.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class ScoringListView extends NonScrollableListView {

    /**
     * The ordinals 0 and 1 serve as ListView view types. getViewTypeCount returns values().length,
     * so each ordinal is inside the valid range.
     */
    enum ItemType {
        PERIOD_HEADER,
        GOAL_ITEM
    }

    private LayoutInflater inflater;
    private ImageLoader imageLoader;
    /**
     * Built only when scoring data is present, and used by GoalHolder to find each scorer's team
     * logo.
     */
    private SparseArray<String> teamLogos;


    public ScoringListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    private String getPlayerDetails(Player p) {

        // Fills the string resource's pattern with the player's number and full position, from
        // getPosition.
        return String.format(
                inflater.getContext().getString(FanskitResourceIds.StringIds.fe_event_match_player_details),
                p.getNumber(),
                p.getPosition());
    }


    private void setUpGoalsListViewHeader(Scoring scoringData) {
        // Added only once, so the header keeps the name from the first scoring data bound.
        if (getHeaderViewsCount() <= 0) {
            TextView header = (TextView) inflater.inflate(FanskitResourceIds.LayoutIds.fe_layout_event_match_list_header, this, false);
            header.setText(scoringData.getName());
            addHeaderView(header);
        }
    }


    private void setUpSectionListComponents(Scoring scoringData) {

        // Flattens the periods in order. For example, P1 with two goals and P2 with none gives
        // [P1, goal, goal, P2] with view types 0, 1, 1, 0.
        List<SectionItem> components = new ArrayList<SectionItem>();
        for (Period period : scoringData.getPeriods()) {

            components.add(new PeriodItem(period));
            for (Goal goal : period.getGoals()) {
                components.add(new GoalItem(goal));
            }
        }

        ScoringAdapter adapter = new ScoringAdapter(inflater, components);
        setAdapter(adapter);
    }


    /**
     * public interface methods
     */
    public void bind(LayoutInflater inflater, ImageLoader imageLoader, LiveGameInfo matchInfo) {

        // These are stored before the scoring check, so they are set even when the game has no
        // scoring.
        this.inflater = inflater;
        this.imageLoader = imageLoader;

        Scoring scoringData = matchInfo.getScoring();
        // Without scoring data there is no header, no logo map and no adapter, and the list is
        // left as it was.
        if (scoringData != null) {

            // Hash team logos
            teamLogos = new SparseArray<String>();
            teamLogos.put(matchInfo.getAwayTeam().getId(), matchInfo.getAwayTeam().getIcon());
            teamLogos.put(matchInfo.getHomeTeam().getId(), matchInfo.getHomeTeam().getIcon());

            setUpGoalsListViewHeader(scoringData);
            setUpSectionListComponents(scoringData);
        }
    }


    /**
     * Common interface for the period headers and goals shown in a single list.
     * Each item builds its own row view.
     */
    public interface SectionItem {

        /**
         * The row is built from convertView when one is given. getItemType returns an ItemType
         * ordinal, which the adapter reports as the row's view type.
         */
        View getView(View convertView, ViewGroup parent);
        int getItemType();
    }


    /**
     * Section item for a single goal
     */
    public class GoalItem implements SectionItem {

        private final Goal goal;
        public GoalItem(Goal goal) {
            this.goal = goal;
        }


        @Override
        public View getView(View convertView, ViewGroup parent) {
            GoalHolder holder;
            // Because the adapter reports the goal type for this item, ListView only hands it rows
            // created by a GoalItem, so the tag holds a GoalHolder.
            if (convertView == null) {
                convertView = inflater.inflate(FanskitResourceIds.LayoutIds.fe_cell_event_match_scoring, parent, false);
                holder = new GoalHolder(convertView);
                convertView.setTag(holder);
            }
            else {
                holder = (GoalHolder) convertView.getTag();
            }

            holder.bind(goal);
            return convertView;
        }


        public Goal getGoal() {
            return goal;
        }


        @Override
        public int getItemType() {
            return ItemType.GOAL_ITEM.ordinal();
        }
    }// End goal item


    /**
     * Section item for a period header
     */
    private class PeriodItem implements SectionItem {

        private final Period period;
        public PeriodItem(Period period) {
            this.period = period;
        }

        @Override
        public View getView(View convertView, ViewGroup parent) {

            PeriodHeaderHolder holder;
            if (convertView == null) {
                // Likewise, only period header rows are recycled here, so the tag holds a
                // PeriodHeaderHolder.
                convertView = inflater.inflate(FanskitResourceIds.LayoutIds.fe_cell_event_match_scoring_header, parent, false);
                holder = new PeriodHeaderHolder(convertView);
                convertView.setTag(holder);
            }
            else {
                holder = (PeriodHeaderHolder) convertView.getTag();
            }

            holder.bind(period);
            return convertView;
        }

        @Override
        public int getItemType() {
            return ItemType.PERIOD_HEADER.ordinal();
        }

    }// End period


    // CustomViewHolder for view reusability
    private class PeriodHeaderHolder {
        private TextView labelView;


        private PeriodHeaderHolder(View v) {
            labelView = (TextView) v.findViewById(FanskitResourceIds.ViewIds.label_text_view);
        }

        private void bind(Period periodData) {
            labelView.setText(periodData.getLabel());
        }
    }


    // CustomViewHolder for view reusability
    // GoalItem view builder
    private class GoalHolder {
        private ImageView teamLogoView;
        private TextView nameView;
        private TextView detailsView;
        private TextView assistView;
        private TextView timeView;


        private GoalHolder(View v) {
            teamLogoView = (ImageView) v.findViewById(FanskitResourceIds.ViewIds.team_logo_image_view);
            nameView = (TextView) v.findViewById(FanskitResourceIds.ViewIds.player_name_text_view);
            detailsView = (TextView) v.findViewById(FanskitResourceIds.ViewIds.player_details_text_view);

            assistView = (TextView) v.findViewById(FanskitResourceIds.ViewIds.assist_text_view);
            timeView = (TextView) v.findViewById(FanskitResourceIds.ViewIds.time_text_view);
        }


        private void bind(Goal goalData) {

            // Constructed with hash map for team logos
            if (teamLogos.get(goalData.getScoringPlayer().getTeamId()) != null) {
                imageLoader.load(teamLogos.get(goalData.getScoringPlayer().getTeamId()), teamLogoView, ImageLoader.CropMode.TOP);
            }

            // Goal Data
            nameView.setText(goalData.getScoringPlayer().getName());
            detailsView.setText(getPlayerDetails(goalData.getScoringPlayer()));

            // Assists and period time are shown exactly as the Goal model returns them.
            assistView.setText(goalData.getAssists());
            timeView.setText(goalData.getPeriodTime());
        }
    }


    public class ScoringAdapter extends ArrayAdapter<SectionItem> {

        public ScoringAdapter(LayoutInflater inflater, List<SectionItem> list) {
            // The resource id is 0 because getView is overridden, so ArrayAdapter never inflates
            // its own rows. The context comes from the inflater.
            super(inflater.getContext(), 0, list);
        }

        @Override
        public int getItemViewType(int position) {
            // Delegated to the item, so headers and goals each recycle only among rows of their
            // own kind.
            return getItem(position).getItemType();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            return getItem(position).getView(convertView, parent);
        }

        @Override
        public int getViewTypeCount() {
            // Returns 2, one view type each for period headers and goals.
            return ItemType.values().length;
        }
    }
}
