/*
 * A non-scrolling list for a live game that shows either the home and away goaltenders or the most
 * active players. Each row has a photo, team logo, name, details and game stats. bind stores the
 * inflater, image loader and title, picks the player array by list type and maps each team's id to
 * its icon. updateList then shows the view, adds a title header once and installs a new adapter.
 * Rows use the outer view's inflater, loader, logo map and details format, so bind has to run
 * before any row is laid out.
 */
package com.cyvivex.fanskit.fragments.event;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyvivex.fanskit.FanskitResourceIds;
import com.cyvivex.fanskit.components.NonScrollableListView;
import com.cyvivex.fanskit.models.event.LiveGameInfo;
import com.cyvivex.fanskit.models.event.Player;
import com.cyvivex.fanskit.network.ImageLoader;
import com.cyvivex.fanskit.util.BitmapUtils;

public class PlayersStatsListView extends NonScrollableListView {

    /**
     * Set by bind. getPlayerDetails, addHeader and the rows all depend on it.
     */
    private LayoutInflater inflater;
    private String title;
    private ImageLoader imageLoader;
    /**
     * Kept across bind calls. A GOAL_TRENDING_LIST bind with no goaltending data leaves this
     * unchanged, so on a first bind it stays null and nothing is shown.
     */
    private Player[] players = null;
    /**
     * Maps a team id to that team's icon string. It is rebuilt on each bind and read by bindRow.
     */
    private SparseArray<String> teamLogos;

    public enum StatsListType {
        GOAL_TRENDING_LIST,
        MOST_ACTIVE_PLAYERS_LIST
    }

    public PlayersStatsListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }



    public void bind(LayoutInflater inflater, ImageLoader imageLoader, LiveGameInfo matchInfo, String title, StatsListType type) {

        this.inflater = inflater;
        this.imageLoader = imageLoader;
        this.title = title;

        // Load corresponding list data
        switch (type) {
            case GOAL_TRENDING_LIST:

                if (matchInfo.getGoaltending() != null) {
                    // A two-element array with home first, so row 0 is the home player and row 1
                    // is the away player.
                    players = new Player[] { matchInfo.getGoaltending().getHomeTeamPlayer(), matchInfo.getGoaltending().getAwayTeamPlayer() };
                }
                break;

            case MOST_ACTIVE_PLAYERS_LIST:
                // May be null, in which case updateList adds no header and no adapter.
                players = matchInfo.getMostActivePlayers();
                break;

            default:
                break;
        }

        // Hash team logos
        teamLogos = new SparseArray<String>();
        // If both teams had the same id, the home entry would replace the away entry, because it
        // is put second.
        teamLogos.put(matchInfo.getAwayTeam().getId(), matchInfo.getAwayTeam().getIcon());
        teamLogos.put(matchInfo.getHomeTeam().getId(), matchInfo.getHomeTeam().getIcon());

        updateList();

    }


    private String getPlayerDetails(Player p) {

        // Fills the string resource's pattern with the player's number and short position, in that
        // order.
        return String.format(
                inflater.getContext().getString(FanskitResourceIds.StringIds.fe_event_match_player_details),
                p.getNumber(),
                p.getShortPosition());
    }


    private void updateList() {

        if (players != null) {
            // The view is only changed from GONE. An INVISIBLE list is left as it is.
            if (getVisibility() == View.GONE) {
                setVisibility(View.VISIBLE);
            }

            // The header is added before setAdapter, which older Android versions require for
            // header views.
            addHeader();
            setAdapter(new PlayersStatsAdapter(inflater, players));
        }
    }


    private void addHeader() {

        // Added only once, so later binds keep the title from the first bind.
        if (getHeaderViewsCount() <= 0) {
            TextView header = (TextView) inflater.inflate(FanskitResourceIds.LayoutIds.fe_layout_event_match_list_header, this, false);
            header.setText(title);
            addHeaderView(header);
        }
    }


    /**
     * Adapter for fe_cell_event_match_player rows.
     *
     * Stat keys and values are shown in two containers whose children are paired by index.
     */
    private class PlayersStatsAdapter extends BaseAdapter {

        private Player[] players;
        /**
         * The inflater parameter is not stored. getView uses the outer view's inflater field
         * instead.
         */
        public PlayersStatsAdapter(LayoutInflater inflater, Player[] list) {
            players = list;
        }


        public Player getPlayer(int position) {
            // When the array is null, getCount returns 0, so the list never asks for a row.
            return players == null ? null : players[position];
        }

        @Override
        public int getCount() {
            return players == null ? 0 : players.length;
        }


        @Override
        public Object getItem(int position) {
            return getPlayer(position);
        }


        @Override
        public long getItemId(int position) {
            return position;
        }


        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            StatsPlayerHolder holder;
            if (convertView == null) {
                // A new row stores its holder in the view tag, and a recycled row reads the holder
                // back from there.
                convertView = inflater.inflate(FanskitResourceIds.LayoutIds.fe_cell_event_match_player, parent, false);
                holder = new StatsPlayerHolder(convertView);
                convertView.setTag(holder);
            }
            else {
                holder = (StatsPlayerHolder) convertView.getTag();
            }

            holder.bindRow(position);
            return convertView;
        }


        private class StatsPlayerHolder {
            private ViewGroup keysContainer;
            private ViewGroup valuesContainer;

            private ImageView photoView;
            private ImageView teamLogoView;

            private TextView nameView;
            private TextView detailsView;


            private StatsPlayerHolder(View v) {

                keysContainer = (ViewGroup) v.findViewById(FanskitResourceIds.ViewIds.keys_container_layout);
                valuesContainer = (ViewGroup) v.findViewById(FanskitResourceIds.ViewIds.values_container_layout);

                photoView = (ImageView) v.findViewById(FanskitResourceIds.ViewIds.player_photo_image_view);
                teamLogoView = (ImageView) v.findViewById(FanskitResourceIds.ViewIds.team_logo_image_view);

                nameView = (TextView) v.findViewById(FanskitResourceIds.ViewIds.player_name_text_view);
                detailsView = (TextView) v.findViewById(FanskitResourceIds.ViewIds.player_details_text_view);
            }


            private void bindRow(int position) {
                Player p = getPlayer(position);

                nameView.setText(p.getName());
                detailsView.setText(getPlayerDetails(p));

                // Player Photo
                if (p.getPhoto() != null) {
                    BitmapUtils.BitmapBorderOptions options = BitmapUtils.BitmapBorderOptions.createCircular(
                            PlayersStatsListView.this.getResources().getDimension(FanskitResourceIds.DimenIds.fe_event_match_player_photo_border),
                            (p.getTeamId() == 8) ?
                                    PlayersStatsListView.this.getResources().getColor(FanskitResourceIds.ColorRes.fe_canadiens_red_color) :
                                    Color.BLACK
                    );

                    imageLoader.load(p.getPhoto(), photoView, ImageLoader.CropMode.NONE, options);
                }

                // Constructed with hash map for team logos
                if (teamLogos.get(p.getTeamId()) != null) {
                    imageLoader.load(teamLogos.get(p.getTeamId()), teamLogoView, ImageLoader.CropMode.TOP);
                }

                // Player Stats
                for (int i = 0; i < keysContainer.getChildCount() && i < p.getGameStats().length; i++) {

                    // Init labels
                    TextView k = (TextView) keysContainer.getChildAt(i);
                    k.setVisibility(View.VISIBLE);
                    k.setText(p.getGameStats()[i].getKey());

                    // Init values
                    TextView v = (TextView) valuesContainer.getChildAt(i);
                    v.setVisibility(View.VISIBLE);
                    v.setText(p.getGameStats()[i].getValue());
                }

                // Hide slots left over from a player with more stats
                for (int i = p.getGameStats().length; i < keysContainer.getChildCount(); i++) {
                    keysContainer.getChildAt(i).setVisibility(View.GONE);
                    valuesContainer.getChildAt(i).setVisibility(View.GONE);
                }

            }

        }// End player stats holder
    }
}
