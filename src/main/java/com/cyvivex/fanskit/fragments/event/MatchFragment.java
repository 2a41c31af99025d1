/*
 * Shows a live game screen: start time and countdown, score, period, team logos, head-to-head
 * stats and, once a refresh has run, the goal, shot, scoring and player lists. onStart requests
 * the live info with refresh false, which binds the header and starts a countdown to the game
 * date. When the countdown finishes, it swaps the header views and starts a timer that reloads
 * with refresh true every 30 seconds, and those reloads also fill the stats lists. The latest
 * response is kept in gameInfo, where the click handlers read it to open team or player screens.
 * onPause cancels the countdown and onStop stops the timer.
 */
package com.cyvivex.fanskit.fragments.event;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.cyvivex.fanskit.R;
import com.cyvivex.fanskit.activities.event.PlayerActivity;
import com.cyvivex.fanskit.activities.event.TeamActivity;
import com.cyvivex.fanskit.analytics.AnalyticsManager;
import com.cyvivex.fanskit.exceptions.InvalidResponseException;
import com.cyvivex.fanskit.core.EventManager;
import com.cyvivex.fanskit.endpoints.EventEndpoints;
import com.cyvivex.fanskit.fragments.BaseFragment;
import com.cyvivex.fanskit.models.Feature;
import com.cyvivex.fanskit.models.event.HeadToHeadStat;
import com.cyvivex.fanskit.models.event.LiveGameInfo;
import com.cyvivex.fanskit.models.event.Player;
import com.cyvivex.fanskit.network.ImageLoader;
import com.cyvivex.fanskit.network.handling.ActivityRequestTask;
import com.cyvivex.fanskit.network.handling.ApiResponse;
import com.cyvivex.fanskit.util.DurationFormatter;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

public class MatchFragment extends BaseFragment implements View.OnClickListener, AdapterView.OnItemClickListener {

    public static final String TAG = MatchFragment.class.getName();

    private FrameLayout rootView;
    private LinearLayout inGameLayout;

    /**
     * Latest live info from a successful response; it is null until the first one arrives and is
     * left unchanged when a later request fails.
     */
    private LiveGameInfo gameInfo;

    private CompareStatsListView goalsListView;
    private CompareStatsListView shotsListView;
    private LegendListView legendsListView;
    private ListView statsListView;
    private ScoringListView scoringListView;

    private PlayersStatsListView goalTendersListView;
    private PlayersStatsListView mostActivePlayersListView;

    private TextView homeScoreText;
    private TextView awayScoreText;
    private TextView periodText;
    private TextView timeLeftText;
    private TextView timeText;
    private TextView dateText;
    private TextView countDownText;

    /**
     * Countdown to the game date, created on each non-refresh load and cancelled in onPause.
     */
    private CountDownTimer countDownTimer;

    /**
     * Timer behind the periodic reload; it is null whenever no reload is scheduled, so
     * stopAutoRefresh can be called at any time.
     */
    private Timer refreshTimer;

    private ImageLoader imageLoader;

    private ImageView homeLogo;
    private ImageView awayLogo;

    private DateFormat timeFormat;
    private DateFormat dateFormat;

    @Override
    public View onCreateContentView(LayoutInflater inflater,
                                    ViewGroup container, Bundle savedInstanceState) {
        // Both formats come from string resources and use the device locale; bindGameInfo applies
        // them to the game date.
        timeFormat = new SimpleDateFormat(getResources().getString(R.string.fe_event_match_time_format), Locale.getDefault());
        dateFormat = new SimpleDateFormat(getResources().getString(R.string.fe_event_match_date_format), Locale.getDefault());

        rootView = (FrameLayout) inflater.inflate(R.layout.fe_fragment_event_match, container, false);
        ImageView headerImage = (ImageView) rootView.findViewById(R.id.banner_image_view);

        // The caller must pass a Feature under "eventFeature"; its style and banner are optional,
        // and the banner image is loaded only when both are present.
        Feature eventFeature = (Feature) getArguments().getParcelable("eventFeature");

        imageLoader = new ImageLoader(connectionManager);
        if (eventFeature.getStyle() != null && eventFeature.getStyle().getBanner() != null) {
            imageLoader.load(eventFeature.getStyle().getBanner(), headerImage, ImageLoader.CropMode.TOP);
        }

        inGameLayout = (LinearLayout) rootView.findViewById(R.id.in_game_layout);
        goalsListView = (CompareStatsListView) rootView.findViewById(R.id.goals_list_view);
        shotsListView = (CompareStatsListView) rootView.findViewById(R.id.shots_list_view);
        scoringListView = (ScoringListView) rootView.findViewById(R.id.scoring_list_view);
        legendsListView = (LegendListView) rootView.findViewById(R.id.legends_list_view);


        goalTendersListView = (PlayersStatsListView) rootView.findViewById(R.id.goal_tenders_list_view);
        mostActivePlayersListView = (PlayersStatsListView) rootView.findViewById(R.id.most_active_players_list_view);

        return rootView;
    }

    @Override
    public void onClick(View v) {
        // The analytics event is logged for every click routed here, before the view id is
        // checked.
        AnalyticsManager.logEvent(getString(R.string.fe_analytics_event_type_button), getString(R.string.fe_analytics_source_id_event_team_btn), null);
        // The logo listeners are attached only in bindGameInfo after gameInfo is set, so gameInfo
        // is non-null here.
        if (v.getId() == R.id.home_team_logo_image_view) {
            Intent homeIntent = new Intent(getActivity(), TeamActivity.class);
            homeIntent.putExtra("team_id", gameInfo.getHomeTeam().getId());
            homeIntent.putExtra("event_id", EventManager.getInstance().getCurrentEvent().getId());
            startActivity(homeIntent);
        } else if(v.getId() == R.id.away_team_logo_image_view) {
            Intent awayIntent = new Intent(getActivity(), TeamActivity.class);
            awayIntent.putExtra("team_id", gameInfo.getAwayTeam().getId());
            awayIntent.putExtra("event_id", EventManager.getInstance().getCurrentEvent().getId());
            startActivity(awayIntent);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // player stays null for clicks that map to no player, such as non-goal rows in the scoring
        // list, and then nothing is logged or opened.
        Player player = null;
        String analyticsId = null;
        if (parent.getId() == R.id.goal_tenders_list_view) {
            player = (Player) parent.getItemAtPosition(position);
            analyticsId = getString(R.string.fe_analytics_source_id_event_goalie_cell);
        } else if (parent.getId() == R.id.most_active_players_list_view) {
            player = (Player) parent.getItemAtPosition(position);
            analyticsId = getString(R.string.fe_analytics_source_id_event_map_cell);
        } else if (parent.getId() == R.id.scoring_list_view) {
            ScoringListView.SectionItem item = (ScoringListView.SectionItem) parent.getItemAtPosition(position);
            // Only goal rows carry a player; the row's item type is compared with the enum's
            // ordinal.
            if (item != null && item.getItemType() == ScoringListView.ItemType.GOAL_ITEM.ordinal()) {
                player = ((ScoringListView.GoalItem) item).getGoal().getScoringPlayer();
                analyticsId = getString(R.string.fe_analytics_source_id_event_scoring_cell);
            }
        }
        if (player != null) {
            AnalyticsManager.logEvent(getString(R.string.fe_analytics_event_type_cell_select), analyticsId, null);
            Intent teamIntent = new Intent(getActivity(), PlayerActivity.class);
            teamIntent.putExtra("event_id", EventManager.getInstance().getCurrentEvent().getId());
            // The flag is true when the player's team id equals the home team's id. The player's
            // own id travels under "team_id", which the player screen reads back as the id it
            // requests details for.
            teamIntent.putExtra("is_home_team", player.getTeamId() == gameInfo.getHomeTeam().getId());
            teamIntent.putExtra("team_id", player.getId());
            startActivity(teamIntent);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // countDownTimer is null until the first load has bound the game info.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    private String formatStartsIn(long startsIn) {
        return getResources().getString(R.string.fe_event_match_starts_in) + " " + DurationFormatter.formatDuration(startsIn);
    }

    private void startCountdown() {

        countDownText = (TextView) rootView.findViewById(R.id.count_down_text_view);

        long endsAt = gameInfo.getGameDate().getTime();
        // Milliseconds from now to the game date; for example, a game at 20:00 viewed at 19:58:30
        // gives 90000.
        long startsIn = endsAt - Calendar.getInstance().getTime().getTime();

        // Ticks once per second, so with 90000 ms the text counts down from about 90 seconds. A
        // start time already passed gives a non-positive duration, which Android's CountDownTimer
        // finishes at once, switching straight to the live views and the auto refresh.
        countDownTimer = new CountDownTimer(startsIn, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                // A tick that arrives after the fragment was detached cancels the timer instead of
                // writing into the view.
                if (isAdded()) {
                    countDownText.setText(formatStartsIn(millisUntilFinished));
                } else {
                    cancel();
                }
            }

            @Override
            public void onFinish() {
                // The countdown and start-time views are swapped for period and time left.
                // bindGameInfo set these fields before it called startCountdown.
                countDownText.setVisibility(View.GONE);
                periodText.setVisibility(View.VISIBLE);
                timeLeftText.setVisibility(View.VISIBLE);
                timeText.setVisibility(View.GONE);
                dateText.setVisibility(View.GONE);
                startAutoRefresh();
            }
        };
        countDownTimer.start();
    }

    /**
     * Timer tasks run on the timer's background thread, so the reload is posted to the UI thread,
     * and nothing is posted while the fragment is detached.
     */
    private class RefreshTask extends TimerTask {
        @Override
        public void run() {
            if (isAdded()) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        loadGameInfo(true);
                    }
                });
            }
        }
    }

    /**
     * refresh false is the first load of a start: it binds the header and starts the countdown but
     * leaves the stats lists unbound. refresh true comes from the periodic timer and binds the
     * stats lists without restarting the countdown.
     */
    private void loadGameInfo(final boolean refresh) {

        setLoadingVisible(true);
        int eventId = EventManager.getInstance().getCurrentEvent().getId();

        executeRequest(EventEndpoints.getLiveInfo(eventId),
                new ActivityRequestTask(this) {

                    @Override
                    public void deliver(ApiResponse result) {
                        if (result.isSuccessful()) {

                            try {
                                // If getBody throws, the assignment does not happen, and the
                                // previous gameInfo and views stay in place.
                                gameInfo = (LiveGameInfo) result.getBody();
                                updateViews(refresh);
                            } catch (InvalidResponseException e) {
                                Log.e(TAG, "Could not get LiveGameInfo Api Response", e);
                            }

                        } else {
                            Log.e(TAG, "LiveGameInfo Api Response error");
                        }
                        // The loading indicator is hidden after a success, a parse error and a
                        // failed response alike.
                        setLoadingVisible(false);
                    }
                });
    }

    // Reloads the live game info every 30 seconds, starting after one second.
    private void startAutoRefresh() {
        // Cancelling any earlier timer first keeps a second finished countdown from leaving two
        // timers running; a cancelled Timer cannot be scheduled again, so a new one is created.
        stopAutoRefresh();
        refreshTimer = new Timer();
        refreshTimer.schedule(new RefreshTask(), 1000, 30000);
    }

    private void stopAutoRefresh() {
        if (refreshTimer != null) {
            refreshTimer.cancel();
            refreshTimer = null;
        }
    }

    private void updateViews(boolean refresh) {
        // The stats lists are bound before the header, and each of the two methods checks gameInfo
        // for null on its own.
        bindStatsLists(refresh);
        bindGameInfo(refresh);
    }

    private void bindGameInfo(boolean refresh) {

        if (gameInfo != null) {

            // Views are looked up again on each bind; the countdown's onFinish uses the period,
            // time-left, time and date fields set here.
            periodText = (TextView) rootView.findViewById(R.id.period_text_view);
            timeLeftText = (TextView) rootView.findViewById(R.id.time_left_text_view);
            timeText = (TextView) rootView.findViewById(R.id.time_text_view);
            dateText = (TextView) rootView.findViewById(R.id.date_text_view);
            homeScoreText = (TextView) rootView.findViewById(R.id.home_score_text_view);
            awayScoreText = (TextView) rootView.findViewById(R.id.away_score_text_view);
            homeLogo = (ImageView) rootView.findViewById(R.id.home_team_logo_image_view);
            awayLogo = (ImageView) rootView.findViewById(R.id.away_team_logo_image_view);
            statsListView = (ListView) rootView.findViewById(R.id.game_stats_list_view);


            periodText.setText(gameInfo.getPeriod());
            timeLeftText.setText(gameInfo.getTimeLeft());
            timeText.setText(timeFormat.format(gameInfo.getGameDate()));
            dateText.setText(dateFormat.format(gameInfo.getGameDate()));

            homeScoreText.setText(String.valueOf(gameInfo.getHomeTeam().getScore()));
            awayScoreText.setText(String.valueOf(gameInfo.getAwayTeam().getScore()));

            imageLoader.load(gameInfo.getHomeTeam().getIcon(), homeLogo);
            imageLoader.load(gameInfo.getAwayTeam().getIcon(), awayLogo);

            homeLogo.setOnClickListener(this);
            awayLogo.setOnClickListener(this);

            // A new adapter replaces the previous one on each bind, so refreshed stats show at
            // once.
            showStats(gameInfo.getGameStats(), HeadToHeadStat.StatsType.PERCENTAGE_STATS);

            // Only the first load of a start begins a countdown; refreshes leave the running
            // countdown or timer alone.
            if (!refresh) {
                startCountdown();
            }
        }
    }

    private void showStats(HeadToHeadStat[] statistics, HeadToHeadStat.StatsType type) {
        HeadToHeadAdapter adapter = new HeadToHeadAdapter(getActivity().getLayoutInflater(), statistics, type);
        statsListView.setAdapter(adapter);
    }

    /**
     * Returns false only when all five stat groups are null; any one present is enough for every
     * list to be bound.
     */
    private boolean hasStats() {
        return !(gameInfo.getGoals() == null
                && gameInfo.getScoring() == null
                && gameInfo.getShots() == null
                && gameInfo.getMostActivePlayers() == null
                && gameInfo.getGoaltending() == null);
    }

    private void bindStatsLists(boolean refresh) {

        // The lists are bound only on refresh loads, which begin after the countdown ends, so
        // before game time the in-game layout keeps the visibility set in the layout file.
        if (gameInfo != null && refresh && hasStats()) {
            goalsListView.setup(getActivity().getLayoutInflater(), imageLoader, gameInfo, getString(R.string.fe_event_match_goal_title), CompareStatsListView.StatType.GOALS);
            shotsListView.setup(getActivity().getLayoutInflater(), imageLoader, gameInfo, getString(R.string.fe_event_match_shots_title), CompareStatsListView.StatType.SHOTS);
            legendsListView.setup(getActivity().getLayoutInflater(), gameInfo.getLegends());
            scoringListView.bind(getActivity().getLayoutInflater(), imageLoader, gameInfo);
            mostActivePlayersListView.bind(getActivity().getLayoutInflater(), imageLoader, gameInfo, getString(R.string.fe_event_match_most_active_players_title), PlayersStatsListView.StatsListType.MOST_ACTIVE_PLAYERS_LIST);
            goalTendersListView.bind(getActivity().getLayoutInflater(), imageLoader, gameInfo, getString(R.string.fe_event_match_goaltending_title), PlayersStatsListView.StatsListType.GOAL_TRENDING_LIST);

            scoringListView.setOnItemClickListener(this);
            mostActivePlayersListView.setOnItemClickListener(this);
            goalTendersListView.setOnItemClickListener(this);

            inGameLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Every start does a full load with refresh false, rebinding the header and creating a new
        // countdown.
        loadGameInfo(false);
    }

    @Override
    public void onStop() {
        super.onStop();
        // onStart loads again and the finished countdown restarts the auto refresh.
        stopAutoRefresh();
    }
}
