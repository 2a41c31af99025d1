/*
 * Shows one player's details for an event: name, number and position, a height, weight and shoot
 * summary, a list of further roster facts, portrait and banner images, live, season and playoff
 * stats, the last five games and a legend. The arguments give the event id, the id used for the
 * request and a home-team flag. onStart requests the details, and on success bindViews fills every
 * view from the response stored in playerDetails. Two small list adapters with view holders render
 * the roster facts and the game log, and a span class applies a Typeface object to the values in
 * the summary text.
 */
package com.cyvivex.fanskit.fragments.event;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.TypefaceSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.cyvivex.fanskit.R;
import com.cyvivex.fanskit.activities.BaseActivity;
import com.cyvivex.fanskit.activities.event.TeamActivity;
import com.cyvivex.fanskit.exceptions.InvalidResponseException;
import com.cyvivex.fanskit.components.StatsLinearLayout;
import com.cyvivex.fanskit.core.FontManager;
import com.cyvivex.fanskit.endpoints.EventEndpoints;
import com.cyvivex.fanskit.fragments.BaseFragment;
import com.cyvivex.fanskit.models.event.PlayerDetails;
import com.cyvivex.fanskit.models.event.PlayerGameInfo;
import com.cyvivex.fanskit.models.event.Stat;
import com.cyvivex.fanskit.network.ImageLoader;
import com.cyvivex.fanskit.network.handling.ActivityRequestTask;
import com.cyvivex.fanskit.network.handling.ApiResponse;
import com.cyvivex.fanskit.util.BitmapUtils;

import java.util.ArrayList;
import java.util.List;

public class PlayerFragment extends BaseFragment {

    public static final String TAG = PlayerFragment.class.getSimpleName();

    private int eventId;
    /**
     * Id sent to getPlayerDetails together with the event id; it comes from the "team_id"
     * argument.
     */
    private int teamId;
    /**
     * Chooses the portrait border colour in bindViews.
     */
    private boolean isHomeTeam;
    /**
     * Last successful response; bindViews reads it, and it is null before then.
     */
    private PlayerDetails playerDetails;

    @Override
    public View onCreateContentView(LayoutInflater inflater,
                                    ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fe_fragment_player, container, false);
        
        Bundle args = getArguments();
        // Without arguments, the three fields keep their defaults of 0 and false.
        if (args != null) {
            isHomeTeam = args.getBoolean("is_home_team");
            teamId = args.getInt("team_id");
            eventId = args.getInt("event_id");
        }
        return view;
    }

    @Override
    public void onStart() {

        super.onStart();
        // The request is sent on every start, so returning to the screen reloads the details.
        loadPlayerDetails();
        showMessage(getString(R.string.fe_event_title));
    }

    /**
     * Builds "key: value | key: value | key: value" from height, weight and shoot, with each value
     * in the medium font. start tracks the length of result so that each span covers only the
     * value: with "Height" and "185", "Height: " is 8 characters, the span covers 8 to 11 and
     * start becomes 11, and " | Weight: " then moves start to 22. All three roster stats must be
     * non-null, since getKey is called on each.
     */
    private SpannableStringBuilder buildDetailsText(PlayerDetails details) {

        SpannableStringBuilder result = new SpannableStringBuilder();

        int start = 0;
        String text = "";
        List<Stat> stats = new ArrayList<>();
        stats.add(details.getPlayerRoster().getHeight());
        stats.add(details.getPlayerRoster().getWeight());
        stats.add(details.getPlayerRoster().getShoot());

        for (int i=0; i<stats.size();i++){
            String key = stats.get(i).getKey();
            String value = stats.get(i).getValue();
            // The first pair has no separator; later pairs are prefixed with " | ".
            if (i == 0) {
                text = String.format("%s: ",key);
            }
            else {
                text = String.format(" | %s: ",key);
            }
            result.append(text);
            start += text.length();
            result.append(value);
            // A new span is created for each value, because setting one span object again would
            // move it to the last range.
            CustomTypefaceSpan typefaceSpan = new CustomTypefaceSpan("", FontManager.mediumFont);
            result.setSpan(typefaceSpan, start, start + value.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            start += value.length();
        }
        return result;
    }

    /**
     * Fills one titled stats block; with null stats the block is left untouched and keeps the
     * visibility its layout gives it.
     */
    private void bindStatsSection(String title, LinearLayout containerLayout, Stat[] stats) {

        if (stats != null) {
            containerLayout.setVisibility(View.VISIBLE);
            TextView titleText = (TextView) containerLayout.findViewById(R.id.stats_title_text_view);
            StatsLinearLayout mainStatsLayout = (StatsLinearLayout) containerLayout.findViewById(R.id.main_stats_linear_layout);
            StatsLinearLayout subStatsLayout = (StatsLinearLayout) containerLayout.findViewById(R.id.sub_stats_linear_layout);

            titleText.setTypeface(FontManager.mediumFont);
            titleText.setText(title);

            // Uses the same split as the live stats in bindViews: the main layout gets 0 and 5 and
            // the sub layout gets 5.
            subStatsLayout.setVisibility(View.VISIBLE);
            subStatsLayout.setStats(stats, false, 5);
            mainStatsLayout.setStats(stats, false, 0, 5);
        }
    }

    private void loadPlayerDetails() {

        ((BaseActivity) getActivity()).setLoadingVisible(true);
        executeRequest(EventEndpoints.getPlayerDetails(eventId, teamId),
                new ActivityRequestTask((BaseActivity) getActivity()) {

                    @Override
                    public void deliver(ApiResponse result) {

                        if (result.isSuccessful()) {

                            try {

                                // If getBody throws, playerDetails is not set and bindViews is not
                                // called; an error dialog is shown instead.
                                playerDetails = (PlayerDetails) result.getBody();
                                bindViews();

                            } catch (InvalidResponseException e) {
                                Log.e(TAG, "Could not get Player info", e);
                                String errorMessage = getResources().getString(R.string.fe_response_invalid_error_message);
                                ((BaseActivity) getActivity()).showMessageDialog(errorMessage);
                            }
                        }
                        ((BaseActivity) getActivity()).setLoadingVisible(false);
                    }
                }
        );
    }

    private void bindViews() {

        // getView returns null once the view is destroyed, so a response arriving after that binds
        // nothing.
        View view = getView();
        if (view != null) {

            ImageView bannerImage = (ImageView) view.findViewById(R.id.banner_image_view);
            ImageView portraitImage = (ImageView) view.findViewById(R.id.player_portrait_image_view);
            ListView detailsListView = (ListView) view.findViewById(R.id.player_details_list_view);
            TextView mainDetailsText = (TextView) view.findViewById(R.id.player_main_details_text_view);
            TextView nameText = (TextView) view.findViewById(R.id.player_name_text_view);
            TextView positionText = (TextView) view.findViewById(R.id.player_position_text_view);
            TextView matchStatsText = (TextView) view.findViewById(R.id.match_stats_title_text_view);
            StatsLinearLayout mainMatchStatsLayout = (StatsLinearLayout) view.findViewById(R.id.match_main_stats_linear_layout);
            StatsLinearLayout subMatchStatsLayout = (StatsLinearLayout) view.findViewById(R.id.match_sub_stats_linear_layout);
            TextView lastGamesText = (TextView) view.findViewById(R.id.last_five_games_title_text_view);
            ListView gameLogListView = (ListView) view.findViewById(R.id.last_five_games_list_view);
            LegendListView legendListView = (LegendListView) view.findViewById(R.id.legend_list_view);

            nameText.setTypeface(FontManager.mediumFont);
            matchStatsText.setTypeface(FontManager.mediumFont);
            lastGamesText.setTypeface(FontManager.mediumFont);

            nameText.setText(playerDetails.getName());
            // The resource string is a format that receives the number and the short position, in
            // that order.
            positionText.setText(String.format(getResources().getString(R.string.fe_event_match_player_details), playerDetails.getNumber(), playerDetails.getShortPosition()));

            matchStatsText.setTypeface(FontManager.mediumFont);
            mainDetailsText.setText(buildDetailsText(playerDetails));

            // Birthday, birthplace and drafted are added only when present, so the list holds zero
            // to three rows.
            List<Stat> detailsList = new ArrayList<>();
            if (playerDetails.getPlayerRoster().getBirthday() !=null) {
                detailsList.add(playerDetails.getPlayerRoster().getBirthday());
            }
            if (playerDetails.getPlayerRoster().getBirthplace() !=null) {
                detailsList.add(playerDetails.getPlayerRoster().getBirthplace());
            }
            if (playerDetails.getPlayerRoster().getDrafted() !=null) {
                detailsList.add(playerDetails.getPlayerRoster().getDrafted());
            }

            detailsListView.setAdapter(new DetailsAdapter(detailsList));

            ImageLoader imageLoader = new ImageLoader(connectionManager);
            imageLoader.load(playerDetails.getBanner(), bannerImage, ImageLoader.CropMode.TOP);

            // The portrait gets a circular border whose width is a dimension resource; its colour
            // is the red resource for home players and black otherwise.
            BitmapUtils.BitmapBorderOptions options = BitmapUtils.BitmapBorderOptions.createCircular(
                    getResources().getDimensionPixelSize(R.dimen.fe_event_match_player_photo_border),
                    isHomeTeam ? getResources().getColor(R.color.fe_canadiens_red_color) : Color.BLACK);
            imageLoader.load(playerDetails.getPhoto(), portraitImage, ImageLoader.CropMode.CENTER, options);

            subMatchStatsLayout.setVisibility(View.VISIBLE);
            mainMatchStatsLayout.setStats(playerDetails.getLiveStats(), false, 0, 5);
            subMatchStatsLayout.setStats(playerDetails.getLiveStats(), false, 5);

            LinearLayout seasonStats = (LinearLayout) view.findViewById(R.id.season_stats_layout);
            LinearLayout playoffStats = (LinearLayout) view.findViewById(R.id.playoff_stats_layout);

            bindStatsSection(getResources().getString(R.string.fe_player_season_stats), seasonStats, playerDetails.getSeasonStats());
            bindStatsSection(getResources().getString(R.string.fe_player_playoff_stats), playoffStats, playerDetails.getPlayoffsStats());

            gameLogListView.setAdapter(new GameLogAdapter(playerDetails.getPlayerRoster().getLastFiveGames()));
            legendListView.setup(getActivity().getLayoutInflater(), playerDetails.getLegends());
        }
    }

    /**
     * Adapter for the roster facts; item ids are positions, and a null list counts as empty.
     */
    private class DetailsAdapter extends BaseAdapter {

        private List<Stat> stats;

        public DetailsAdapter(List<Stat> stats) {
            this.stats = stats;
        }

        public Stat getStat(int position) {
            return stats.get(position);
        }

        @Override
        public int getCount() {
            return stats != null ? stats.size() : 0;
        }

        @Override
        public Object getItem(int position) {
            return getStat(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            DetailRowHolder holder;

            // A new row is inflated only when no recycled view is offered. The holder stored in
            // the tag saves repeated view lookups, and the font is applied once, at inflation.
            if (convertView == null) {
                convertView = getActivity().getLayoutInflater().inflate(R.layout.fe_cell_detail, parent, false);
                FontManager.applyFont(convertView, FontManager.regularFont);
                holder = new DetailRowHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (DetailRowHolder) convertView.getTag();
            }

            holder.bind(getStat(position));

            return convertView;
        }

        private class DetailRowHolder {

            private TextView keyText;
            private TextView valueText;

            public DetailRowHolder(View itemView) {
                keyText = (TextView) itemView.findViewById(R.id.key_text_view);
                valueText = (TextView) itemView.findViewById(R.id.value_text_view);
                valueText.setTypeface(FontManager.mediumFont);
            }

            public void bind(Stat stat) {
                // Keys get a trailing ": " here, matching the key format in buildDetailsText.
                keyText.setText(String.format("%s: ",stat.getKey()));
                valueText.setText(stat.getValue());
            }
        }
    }

    /**
     * Adapter for the game-log array; a null array gives zero rows, and item ids are positions.
     */
    private class GameLogAdapter extends BaseAdapter {

        private PlayerGameInfo[] games;

        public GameLogAdapter(PlayerGameInfo[] games) {
            this.games = games;
        }

        public PlayerGameInfo getGame(int position) {
            return games[position];
        }

        @Override
        public int getCount() {
            return games != null ? games.length : 0;
        }

        @Override
        public Object getItem(int position) {
            return getGame(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            GameRowHolder holder;

            if (convertView == null) {
                convertView = getActivity().getLayoutInflater().inflate(R.layout.fe_cell_player_game_stats, parent, false);
                FontManager.applyFont(convertView, FontManager.mediumFont);
                holder = new GameRowHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (GameRowHolder) convertView.getTag();
            }

            holder.bind(getGame(position));
            return convertView;
        }

        private class GameRowHolder {

            private TextView titleText;
            private TextView dateText;
            private StatsLinearLayout statsLayout;

            public GameRowHolder(View itemView) {
                titleText = (TextView) itemView.findViewById(R.id.player_game_title_text_view);
                dateText = (TextView) itemView.findViewById(R.id.player_game_date_text_view);
                statsLayout = (StatsLinearLayout) itemView.findViewById(R.id.player_game_stats_linear_layout);
            }

            public void bind(PlayerGameInfo game) {
                titleText.setText(game.getTeams());
                dateText.setText(game.getDate());
                statsLayout.setStats(game.getStats(), false);
            }
        }
    }

    /**
     * A plain TypefaceSpan selects a font by family name; this subclass applies the given Typeface
     * object instead, and the family passed to super is not used by the overrides.
     */
    private class CustomTypefaceSpan extends TypefaceSpan {

        private final Typeface typeface;

        public CustomTypefaceSpan(String family, Typeface type) {
            super(family);
            typeface = type;
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // Setting the typeface in both the draw state and the measure state keeps the measured
            // width consistent with the drawn text.
            ds.setTypeface(typeface);
        }

        @Override
        public void updateMeasureState(TextPaint paint) {
            paint.setTypeface(typeface);
        }
    }
}
