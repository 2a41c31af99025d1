/*
 * Shows a pre-game head-to-head comparison for one event. onCreateContentView reads the event id
 * and feature from the arguments, creates the ImageLoader and loads the optional banner. onStart
 * renders whatever PreGameInfo is already held, then requests a fresh one. Each successful
 * response replaces the preGameInfo field, and bindPreGameInfo fills the venue, time, team logos,
 * two stat lists and three player comparison lists from it. Taps on team logos go through onClick
 * to TeamActivity, and taps on player photos go through a per-header listener to PlayerActivity;
 * both log an analytics button event first.
 */
package com.cyvivex.fanskit.fragments.event;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.cyvivex.fanskit.FanskitResourceIds;
import com.cyvivex.fanskit.activities.event.PlayerActivity;
import com.cyvivex.fanskit.activities.event.TeamActivity;
import com.cyvivex.fanskit.analytics.AnalyticsManager;
import com.cyvivex.fanskit.core.EventManager;
import com.cyvivex.fanskit.core.FontManager;
import com.cyvivex.fanskit.exceptions.InvalidResponseException;
import com.cyvivex.fanskit.fragments.BaseFragment;
import com.cyvivex.fanskit.models.Feature;
import com.cyvivex.fanskit.models.event.HeadToHeadPlayer;
import com.cyvivex.fanskit.models.event.HeadToHeadStat;
import com.cyvivex.fanskit.models.event.Player;
import com.cyvivex.fanskit.models.event.PreGameInfo;
import com.cyvivex.fanskit.models.event.Team;
import com.cyvivex.fanskit.network.ImageLoader;
import com.cyvivex.fanskit.endpoints.EventEndpoints;
import com.cyvivex.fanskit.network.handling.ActivityRequestTask;
import com.cyvivex.fanskit.network.handling.ApiResponse;
import com.cyvivex.fanskit.util.BitmapUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class HeadToHeadFragment extends BaseFragment implements View.OnClickListener {

    public static final String TAG = HeadToHeadFragment.class.getName();
    private ImageLoader imageLoader;
    /**
     * Latest successfully read response, or null before the first one, which makes bindPreGameInfo
     * hide the content. The fragment instance keeps it across stop and start, so onStart can show
     * it again before the new request returns.
     */
    private PreGameInfo preGameInfo;
    /**
     * Set from the "eventID" argument in onCreateContentView, then used for the pre-game request
     * and the TeamActivity extras.
     */
    private int eventId;



    /**
     * The result is the team abbreviation, a space, then the resource pattern filled with the
     * jersey number and short position in that order. For abbreviation "ABC", the text becomes
     * "ABC " followed by the formatted pattern.
     */
    private String buildPlayerDetails(Team team, Player player) {
        String playerDetailsPattern = getResources().getString(FanskitResourceIds.StringIds.fe_event_match_player_details);
        return team.getAbbreviation() + " " + String.format(playerDetailsPattern, player.getNumber(), player.getShortPosition());
    }

    private String formatDateTime(Date date) {
        String pattern = getResources().getString(FanskitResourceIds.StringIds.fe_event_compare_date_time_format);
        // A new formatter is built on each call, using the resource pattern and the device locale,
        // so localized parts such as month names follow the user's language.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern, Locale.getDefault());
        return simpleDateFormat.format(date);
    }

    /**
     * Hides the loading indicator on every path: success, a failed response, or an InvalidResponseException
     * while reading the body. On failure, preGameInfo keeps its previous value and nothing is
     * re-rendered.
     */
    private void loadPreGameInfo(int eventId) {
        setLoadingVisible(true);
        executeRequest(EventEndpoints.getPregameInfo(eventId), new ActivityRequestTask(this) {
            @Override
            public void deliver(final ApiResponse response) {
                if (response.isSuccessful()) {
                    try {
                        preGameInfo = (PreGameInfo) response.getBody();
                        // The field is assigned before binding, so the new data stays stored even
                        // if the view is gone and nothing is drawn.
                        bindPreGameInfo();
                    } catch (InvalidResponseException exception) {
                        Log.e(TAG, "Could not get PreGameInfo Api Response", exception);
                    }
                } else {
                    Log.e(TAG, "PreGameInfo Api Response error");
                }
                setLoadingVisible(false);
            }
        });

    }

    /**
     * The same adapter class serves both stat lists; statsType selects how rows are shown: plain
     * values for the season list, percentages for the head-to-head list.
     */
    private void bindStatsList(HeadToHeadStat[] stats, HeadToHeadStat.StatsType statsType, ListView listView) {
      listView.setAdapter(new HeadToHeadAdapter(getActivity().getLayoutInflater(), stats, statsType));
    }

    private void bindPreGameInfo() {
        // getView returns null once the fragment's view is destroyed. A response that arrives late
        // then stores its data but binds nothing.
        View view = getView();
        if (view != null) {
            LinearLayout contentLinearLayout = (LinearLayout) view.findViewById(FanskitResourceIds.ViewIds.head_to_head_content_linear_layout);
            if (preGameInfo != null) {
                TextView venueTextView = (TextView) view.findViewById(FanskitResourceIds.ViewIds.venue_text_view);
                TextView timeTextView = (TextView) view.findViewById(FanskitResourceIds.ViewIds.time_text_view);
                TextView cityTextView = (TextView) view.findViewById(FanskitResourceIds.ViewIds.city_text_view);
                TextView againstTitleTextView = (TextView) view.findViewById(FanskitResourceIds.ViewIds.against_title_text_view);
                ListView againstStatsListView = (ListView) view.findViewById(FanskitResourceIds.ViewIds.against_stats_list_view);
                ListView seasonStatsListView = (ListView) view.findViewById(FanskitResourceIds.ViewIds.season_stats_list_view);
                ListView topForwardListView = (ListView) view.findViewById(FanskitResourceIds.ViewIds.top_forward_list_view);
                ListView topDefenseListView = (ListView) view.findViewById(FanskitResourceIds.ViewIds.top_defense_list_view);
                ListView topGoalieListView = (ListView) view.findViewById(FanskitResourceIds.ViewIds.top_goalie_list_view);
                ImageView homeTeamLogoImageView = (ImageView) view.findViewById(FanskitResourceIds.ViewIds.home_team_logo_image_view);
                ImageView awayTeamLogoImageView = (ImageView) view.findViewById(FanskitResourceIds.ViewIds.away_team_logo_image_view);
                ImageView againstHomeTeamLogoImageView = (ImageView) view.findViewById(FanskitResourceIds.ViewIds.against_home_team_logo_image_view);
                ImageView againstAwayTeamLogoImageView = (ImageView) view.findViewById(FanskitResourceIds.ViewIds.against_away_team_logo_image_view);


                venueTextView.setText(preGameInfo.getVenue());
                timeTextView.setText(formatDateTime(preGameInfo.getStartDate()));
                cityTextView.setText(preGameInfo.getCity());

                // The away team's city and the current season, joined by a space, are inserted
                // into the localized title pattern. For city "X" and season "S" the pattern
                // receives "X S".
                String against = String.format("%s %s", preGameInfo.getAwayTeam().getCity(), preGameInfo.getCurrentSeason());
                againstTitleTextView.setText(String.format(getResources().getString(FanskitResourceIds.StringIds.fe_event_head_to_head_against_title), against));


                venueTextView.setTypeface(FontManager.mediumFont);
                timeTextView.setTypeface(FontManager.mediumFont);
                cityTextView.setTypeface(FontManager.mediumFont);
                againstTitleTextView.setTypeface(FontManager.mediumFont);

                // Each logo is loaded twice: once at the top and once beside the head-to-head
                // stats. Only the top pair gets click listeners below.
                imageLoader.load(preGameInfo.getHomeTeam().getIcon(), homeTeamLogoImageView);
                imageLoader.load(preGameInfo.getAwayTeam().getIcon(), awayTeamLogoImageView);
                imageLoader.load(preGameInfo.getHomeTeam().getIcon(), againstHomeTeamLogoImageView);
                imageLoader.load(preGameInfo.getAwayTeam().getIcon(), againstAwayTeamLogoImageView);

                bindStatsList(preGameInfo.getSeasonStats(), HeadToHeadStat.StatsType.NORMAL_STATS, seasonStatsListView);
                bindStatsList(preGameInfo.getAgainstStats(), HeadToHeadStat.StatsType.PERCENTAGE_STATS, againstStatsListView);

                // Each of the three player comparisons gets its own header and stat rows.
                populatePlayerList(preGameInfo.getTopForward(), topForwardListView);
                populatePlayerList(preGameInfo.getTopDefense(), topDefenseListView);
                populatePlayerList(preGameInfo.getTopGoalie(), topGoalieListView);



                // Both logos share this fragment as listener; onClick tells them apart by view id.
                homeTeamLogoImageView.setOnClickListener(this);
                awayTeamLogoImageView.setOnClickListener(this);

                contentLinearLayout.setVisibility(View.VISIBLE);
            } else {
                // With no data yet, such as on the first start, the whole content block is hidden
                // rather than showing empty views.
                contentLinearLayout.setVisibility(View.GONE);
            }
        }
    }


    private void populatePlayerList(final HeadToHeadPlayer player, ListView listView) {
        // addPlayerHeader adds a header only when the list has none. Later binds therefore refresh
        // the stat rows through a new adapter but keep the header built from the first data.
        listView.removeAllViewsInLayout();
        addPlayerHeader(player, listView);
        listView.setAdapter(new StatsAdapter(player.getStats()));
    }

  /**
   * The event id comes from EventManager's current event, not this fragment's eventId field. The
   * "team_id" extra carries the id of the tapped side's player.
   */
  private void openPlayerActivity(HeadToHeadPlayer player, boolean isHomeTeam) {
    Intent intent = new Intent(getActivity(), PlayerActivity.class);
    intent.putExtra("event_id", EventManager.getInstance().getCurrentEvent().getId());
    intent.putExtra("is_home_team", isHomeTeam);
    intent.putExtra("team_id", isHomeTeam ? player.getHomeTeamPlayer().getId() : player.getAwayTeamPlayer().getId());
    startActivity(intent);
  }

    private void addPlayerHeader(final HeadToHeadPlayer player, ListView listView) {
        // This guard keeps repeated binds from stacking a second header on the same list.
        if (listView.getHeaderViewsCount() == 0) {
            // attachToRoot is false because addHeaderView attaches the view to the list itself.
            View headerView = getActivity().getLayoutInflater().inflate(FanskitResourceIds.LayoutIds.fe_layout_event_players_comparaison_list_header, listView, false);
            FontManager.applyFont(headerView, FontManager.regularFont);
            TextView title = (TextView) headerView.findViewById(FanskitResourceIds.ViewIds.title_text_view);
            TextView headToHead = (TextView) headerView.findViewById(FanskitResourceIds.ViewIds.head_to_head_text_view);
            TextView homePlayer = (TextView) headerView.findViewById(FanskitResourceIds.ViewIds.home_player_name_text_view);
            TextView homePlayerDetails = (TextView) headerView.findViewById(FanskitResourceIds.ViewIds.home_player_details_text_view);
            TextView awayPlayer = (TextView) headerView.findViewById(FanskitResourceIds.ViewIds.away_player_name_text_view);
            TextView awayPlayerDetails = (TextView) headerView.findViewById(FanskitResourceIds.ViewIds.away_player_details_text_view);
            ImageView homePlayerImage = (ImageView) headerView.findViewById(FanskitResourceIds.ViewIds.home_player_photo_image_view);
            ImageView awayPlayerImage = (ImageView) headerView.findViewById(FanskitResourceIds.ViewIds.away_player_photo_image_view);

            Player homeTeamPlayer = player.getHomeTeamPlayer();
            Player awayTeamPlayer = player.getAwayTeamPlayer();

            title.setText(player.getTitle());
            homePlayer.setText(homeTeamPlayer.getName());
            // preGameInfo is non-null here because this method is reached only from the non-null
            // branch of bindPreGameInfo.
            homePlayerDetails.setText(buildPlayerDetails(preGameInfo.getHomeTeam(), homeTeamPlayer));
            awayPlayer.setText(awayTeamPlayer.getName());
            awayPlayerDetails.setText(buildPlayerDetails(preGameInfo.getAwayTeam(), awayTeamPlayer));

            // Home player
            BitmapUtils.BitmapBorderOptions options = BitmapUtils.BitmapBorderOptions.createCircular(
                    getResources().getDimension(FanskitResourceIds.DimenIds.fe_event_match_player_photo_border),
                    getResources().getColor(FanskitResourceIds.ColorRes.fe_canadiens_red_color));
            imageLoader.load(homeTeamPlayer.getPhoto(), homePlayerImage, ImageLoader.CropMode.CENTER, options);
            // Away player
            options = BitmapUtils.BitmapBorderOptions.createCircular(
                    getResources().getDimension(FanskitResourceIds.DimenIds.fe_event_match_player_photo_border),
                    Color.BLACK);
            imageLoader.load(awayTeamPlayer.getPhoto(), awayPlayerImage, ImageLoader.CropMode.CENTER, options);

            title.setTypeface(FontManager.mediumFont);
            headToHead.setTypeface(FontManager.mediumFont);
            homePlayer.setTypeface(FontManager.mediumFont);
            awayPlayer.setTypeface(FontManager.mediumFont);

            // One listener serves both photos. Any view other than the home photo id is treated as
            // the away player.
            View.OnClickListener clickListener = new View.OnClickListener() {
              @Override
              public void onClick(View v) {
                AnalyticsManager.logEvent(getString(FanskitResourceIds.StringIds.fe_analytics_event_type_button), getString(FanskitResourceIds.StringIds.fe_analytics_source_id_event_player_btn), null);
                int viewId = v.getId();
                boolean isHomeTeamPlayer = viewId == FanskitResourceIds.ViewIds.home_player_photo_image_view;
                openPlayerActivity(player, isHomeTeamPlayer);
              }
            };
            homePlayerImage.setOnClickListener(clickListener);
            awayPlayerImage.setOnClickListener(clickListener);

            listView.addHeaderView(headerView);
        }
    }

    /**
     * The first bindPreGameInfo shows data kept from an earlier start, or hides the content when there
     * is none. The request then refreshes it.
     */
    @Override
    public void onStart() {
        super.onStart();
        bindPreGameInfo();
        loadPreGameInfo(eventId);
    }

    @Override
    public View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(FanskitResourceIds.LayoutIds.fe_fragment_event_head_to_head, container, false);

        ImageView bannerImageView = (ImageView) view.findViewById(FanskitResourceIds.ViewIds.banner_image_view);

        Bundle args = this.getArguments();

        // The arguments are expected to hold an int under "eventID" and a Feature parcelable under
        // "eventFeature". Bundle.getInt returns 0 when the key is absent.
        eventId = args.getInt("eventID");
        Feature eventFeature = (Feature) args.getParcelable("eventFeature");

        // connectionManager is inherited from BaseFragment. The loader must exist before onStart,
        // since bindPreGameInfo and addPlayerHeader use it.
        imageLoader = new ImageLoader(connectionManager);

        // Style and banner are both optional; without them the banner view is left as inflated.
        if (eventFeature.getStyle() != null && eventFeature.getStyle().getBanner() != null) {
            imageLoader.load(eventFeature.getStyle().getBanner(), bannerImageView, ImageLoader.CropMode.TOP);
        }
        return view;
    }

    @Override
    public void onClick(View v) {
        final int viewId = v.getId();
        // The analytics event is logged for any click routed here, even for a view id that matches
        // neither logo and opens nothing.
        AnalyticsManager.logEvent(getString(FanskitResourceIds.StringIds.fe_analytics_event_type_button), getString(FanskitResourceIds.StringIds.fe_analytics_source_id_event_team_btn), null);

        if (viewId == FanskitResourceIds.ViewIds.home_team_logo_image_view) {
            Intent nextActivity = new Intent(getActivity(), TeamActivity.class);
            nextActivity.putExtra("team_id", preGameInfo.getHomeTeam().getId());
            nextActivity.putExtra("event_id", eventId);
            startActivity(nextActivity);

        } else if (viewId == FanskitResourceIds.ViewIds.away_team_logo_image_view) {
            Intent nextActivity = new Intent(getActivity(), TeamActivity.class);
            nextActivity.putExtra("team_id", preGameInfo.getAwayTeam().getId());
            nextActivity.putExtra("event_id", eventId);
            startActivity(nextActivity);
        }
    }

    /**
     * Backs each player comparison list with one row per stat. Every row uses the percentage-stats
     * cell layout and a holder in PERCENTAGE_STATS mode, whatever the stat.
     */
    private class StatsAdapter extends BaseAdapter {

        private HeadToHeadStat[] stats;

        public StatsAdapter(HeadToHeadStat[] stats) {
            this.stats = stats;
        }

        public HeadToHeadStat getStat(int position) {
            return stats[position];
        }

        @Override
        public int getCount() {
            return stats.length;
        }

        @Override
        public Object getItem(int i) {
            return getStat(i);
        }

        @Override
        public long getItemId(int i) {
            // The array position doubles as the row id, so ids are stable only while the array is
            // unchanged.
            return i;
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            HeadToHeadStatViewHolder holder = null;
            HeadToHeadStat stat = getStat(position);
            // A null view means nothing can be recycled, so a new cell is inflated and its holder
            // is stored in the tag. Recycled cells reuse that holder, which avoids repeated
            // findViewById calls.
            if (view == null) {
                view = getActivity().getLayoutInflater()
                        .inflate(FanskitResourceIds.LayoutIds.fe_cell_event_headtohead_percentage_stats, parent, false);
                holder = new HeadToHeadStatViewHolder(view, HeadToHeadStat.StatsType.PERCENTAGE_STATS);
                view.setTag(holder);
            } else {
                holder = (HeadToHeadStatViewHolder) view.getTag();
            }

            holder.bind(stat);
            return view;
        }
    }
}
