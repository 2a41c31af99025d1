/*
 * Shows the results screen for one interactive item of an event: a ranking list, a list of friends
 * to challenge, and a result panel chosen by the item's template. The item and event id come from
 * the arguments or saved state in loadArguments. onStart then runs LOAD_ITEM_TASK, whose
 * LoadItemTask fetches a fresh item from the api. On success, onItemLoaded stores the item,
 * buildResultEntries and populateResults fill the shared rankingEntries and friendsEntries arrays,
 * and bindViews attaches adapters that read those arrays. Friends without a result get a challenge
 * button that posts a createChallenge request, and loadedFromServer plus the item are kept in the
 * saved instance state.
 */
package com.cyvivex.fanskit.fragments.interactive;

import android.app.Fragment;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.cyvivex.fanskit.FanskitResourceIds.DimenIds;
import com.cyvivex.fanskit.FanskitResourceIds.DrawableIds;
import com.cyvivex.fanskit.FanskitResourceIds.LayoutIds;
import com.cyvivex.fanskit.FanskitResourceIds.StringIds;
import com.cyvivex.fanskit.FanskitResourceIds.ViewIds;
import com.cyvivex.fanskit.activities.BaseActivity;
import com.cyvivex.fanskit.activities.FansMainActivity;
import com.cyvivex.fanskit.exceptions.ApiException;
import com.cyvivex.fanskit.core.FontManager;
import com.cyvivex.fanskit.core.SessionManager;
import com.cyvivex.fanskit.endpoints.ChallengeEndpoints;
import com.cyvivex.fanskit.fragments.facebook.FacebookBaseFragment;
import com.cyvivex.fanskit.models.Action;
import com.cyvivex.fanskit.models.authentication.Session;
import com.cyvivex.fanskit.models.interactive.Answer;
import com.cyvivex.fanskit.models.interactive.Choice;
import com.cyvivex.fanskit.models.interactive.Input;
import com.cyvivex.fanskit.models.interactive.Item;
import com.cyvivex.fanskit.models.interactive.MatchStatus;
import com.cyvivex.fanskit.models.interactive.Question;
import com.cyvivex.fanskit.models.interactive.UserResultEntry;
import com.cyvivex.fanskit.models.interactive.usersresult.ScorePredictorUsersResult;
import com.cyvivex.fanskit.models.interactive.usersresult.UsersResult;
import com.cyvivex.fanskit.network.ImageLoader;
import com.cyvivex.fanskit.network.ImageLoader.CropMode;
import com.cyvivex.fanskit.network.handling.ActivityRequestTask;
import com.cyvivex.fanskit.network.handling.ApiResponse;
import com.cyvivex.fanskit.tasks.ApiTask;
import com.cyvivex.fanskit.util.BitmapUtils.BitmapBorderOptions;
import com.cyvivex.fanskit.util.JsonBundles;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GameResultFragment extends FacebookBaseFragment
{
    public static final String TAG = GameResultFragment.class.getSimpleName();
    /**
     * Task id that createTask and getTaskArgs switch on to build LoadItemTask and pass it the
     * event and item ids.
     */
    private static final int LOAD_ITEM_TASK = 10001;
    /**
     * Stays -1 until loadArguments reads it from the fragment arguments; it is then sent with the
     * item load and with each challenge request.
     */
    protected int eventId = -1;
    /**
     * Built by populateResults. RankingAdapter and the quiz review click listener index it
     * directly by list position, so it must match the rows shown.
     */
    protected UserResultEntry[] rankingEntries;
    /**
     * Starts as the item's Facebook friends results. After populateResults it holds only the
     * friends that have no result yet.
     */
    protected UserResultEntry[] friendsEntries;
    protected Item item;
    /**
     * Set once LoadItemTask has delivered an item and kept across instance state. onStart uses it
     * to decide whether to bind at once and whether the reload shows the loading indicator.
     */
    private boolean loadedFromServer;
    protected ImageLoader imageLoader;

    private class FriendsAdapter extends BaseAdapter
    {
        /**
         * Dereferences friendsEntries.length, so the array must be non-null when the adapter is
         * built. bindViews only builds it when the array has entries, so on that path the header
         * ends up visible.
         */
        public FriendsAdapter(ViewGroup friendsHeader)
        {
            friendsHeader.setVisibility(friendsEntries.length > 0 ? View.VISIBLE : View.GONE);
        }

        public UserResultEntry getFriendEntry(int position)
        {
            // The null guard only matters if the array is missing; getCount then reports 0, so
            // getView is not asked for rows.
            return friendsEntries != null ? friendsEntries[position] : null;
        }

        @Override
        public int getCount()
        {
            return friendsEntries != null ? friendsEntries.length : 0;
        }

        @Override
        public Object getItem(int position)
        {
            return getFriendEntry(position);
        }

        @Override
        public long getItemId(int position)
        {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent)
        {
            FriendViewHolder viewHolder;

            // Cells are inflated and given fonts only once; recycled cells reuse the holder stored
            // in the view tag.
            if (convertView == null)
            {
                LayoutInflater layoutInflater = (LayoutInflater)getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = layoutInflater.inflate(LayoutIds.fe_cell_interactive_facebook_friend, parent, false);
                viewHolder = new FriendViewHolder(convertView);
                convertView.setTag(viewHolder);
                FontManager.applyFont(convertView, FontManager.regularFont);
            }
            else
            {
                viewHolder = (FriendViewHolder)convertView.getTag();
            }

            viewHolder.bind(getFriendEntry(position));

            return convertView;
        }

        private class FriendViewHolder
        {
            private BitmapBorderOptions photoBorder;
            private ImageView photoView;
            private TextView nameView;
            private TextView challengedView;
            private Button challengeButton;

            public FriendViewHolder(View view)
            {
                photoView = (ImageView)view.findViewById(ViewIds.photo_image_view);
                nameView = (TextView)view.findViewById(ViewIds.name_text_view);
                challengedView = (TextView)view.findViewById(ViewIds.challenged_text_view);
                challengeButton = (Button)view.findViewById(ViewIds.challenge_button);
                // getDimension keeps the fractional size, while BaseRankHolder rounds the same
                // dimension with getDimensionPixelSize.
                photoBorder = BitmapBorderOptions.createCircular(getResources().getDimension(DimenIds.fe_event_match_player_photo_border), Color.BLACK);
            }

            /**
             * Shows the fragment's loading indicator and posts a challenge for this event and item
             * against the given user. On success it flips this cell from button to challenged
             * label; otherwise the activity handles the api error.
             */
            private void sendChallenge(int opponentUserId)
            {
                setLoadingVisible(true);
                executeRequest(ChallengeEndpoints.createChallenge(eventId, item.getId(), opponentUserId), new ActivityRequestTask(GameResultFragment.this)
                {
                    @Override
                    public void deliver(ApiResponse response)
                    {
                        // The response can arrive after the fragment is detached, when getActivity
                        // and the views are no longer usable, so nothing is touched then.
                        if (GameResultFragment.this.isAdded())
                        {
                            if (response.isSuccessful())
                            {
                                challengedView.setVisibility(View.VISIBLE);
                                challengeButton.setVisibility(View.GONE);
                            }
                            else
                            {
                                ((BaseActivity)GameResultFragment.this.getActivity()).handleApiError(response);
                            }

                            // The loading indicator is hidden after both success and failure.
                            GameResultFragment.this.setLoadingVisible(false);
                        }
                    }
                });
            }

            /**
             * Both visibility states are set on every bind because recycled cells may carry
             * another friend's state. The click listener captures this entry, so the challenge
             * goes to this row's user id.
             */
            public void bind(final UserResultEntry entry)
            {
                nameView.setText(entry.getName());
                imageLoader.load(entry.getPhoto(), photoView, CropMode.CENTER, photoBorder);
                photoView.setBackgroundColor(Color.WHITE);
                if (!entry.isChallenged())
                {
                    challengedView.setVisibility(View.GONE);
                    challengeButton.setVisibility(View.VISIBLE);
                    challengeButton.setOnClickListener(new View.OnClickListener()
                    {
                        @Override
                        public void onClick(View view)
                        {
                            sendChallenge(entry.getId());
                        }
                    });
                }
                else
                {
                    challengedView.setVisibility(View.VISIBLE);
                    challengeButton.setVisibility(View.GONE);
                }
            }
        }
    }

    private class RankingAdapter extends BaseAdapter
    {
        public RankingAdapter()
        {
        }

        public UserResultEntry getRankEntry(int position)
        {
            return rankingEntries != null ? rankingEntries[position] : null;
        }

        @Override
        public int getCount()
        {
            return rankingEntries != null ? rankingEntries.length : 0;
        }

        @Override
        public Object getItem(int position)
        {
            return getRankEntry(position);
        }

        @Override
        public long getItemId(int position)
        {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent)
        {
            BaseRankHolder holder;

            if (convertView == null)
            {
                LayoutInflater layoutInflater = (LayoutInflater)getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

                // The template fixes the cell layout and holder type when a cell is first
                // inflated. Every recycled cell therefore carries a holder of the same template,
                // and the cast below relies on each holder extending BaseRankHolder.
                if ("quiz".equals(item.getTemplate()))
                {
                    convertView = layoutInflater.inflate(LayoutIds.fe_cell_interactive_quiz_rank, parent, false);
                    holder = new QuizRankHolder(convertView);
                }
                else if ("scorePredictor".equals(item.getTemplate()))
                {
                    convertView = layoutInflater.inflate(LayoutIds.fe_cell_interactive_score_predictor_rank, parent, false);
                    // Requires the item result and its score predictor result to be non-null; the
                    // match status is captured once per cell for the team abbreviations.
                    holder = new ScorePredictorRankHolder(convertView, item.getResult().getScorePredictorResult().getMatchStatus());
                }
                else if ("headToHeadPredictor".equals(item.getTemplate()))
                {
                    convertView = layoutInflater.inflate(LayoutIds.fe_cell_interactive_head_to_head_predictor_rank, parent, false);
                    holder = new HeadToHeadRankHolder(convertView);
                }
                else
                {
                    convertView = layoutInflater.inflate(LayoutIds.fe_cell_interactive_user, parent, false);
                    holder = new BaseRankHolder(convertView);
                }

                convertView.setTag(holder);
                FontManager.applyFont(convertView, FontManager.regularFont);
            }
            else
            {
                holder = (BaseRankHolder)convertView.getTag();
            }

            UserResultEntry entry = getRankEntry(position);
            // Writes the list index into the entry so BaseRankHolder can show the quiz rank as
            // position + 1, for example 1 for the first row of the sorted list.
            entry.setPosition(position);
            holder.bind(entry);

            return convertView;
        }

        /**
         * Adds a button that opens the head-to-head result of the user in this row.
         */
        private class HeadToHeadRankHolder extends BaseRankHolder
        {
            Button actionButton;

            public HeadToHeadRankHolder(View cellView)
            {
                super(cellView);
                actionButton = (Button)cellView.findViewById(ViewIds.action_button);
                actionButton.setTypeface(FontManager.mediumFont);
            }

            @Override
            public void bind(final UserResultEntry entry)
            {
                super.bind(entry);
                actionButton.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        // The event id, the whole item and the row's entry travel as a bundle, the
                        // latter two as JSON, under the headToHeadPredictorUserResult action.
                        Bundle args = new Bundle();
                        args.putInt("eventId", eventId);
                        JsonBundles.putJsonValue(args, Item.class, item);
                        JsonBundles.putJsonValue(args, UserResultEntry.class, entry);
                        Action action = new Action("headToHeadPredictorUserResult", args);
                        ((FansMainActivity)getActivity()).navigateTo(action, true, null);
                    }
                });
            }
        }

        private class ScorePredictorRankHolder extends BaseRankHolder
        {
            /**
             * Match status from the item result; it supplies the home and away team abbreviations
             * shown beside the predicted scores.
             */
            private MatchStatus matchStatus;
            private TextView scoresView;
            private TextView stateView;

            public ScorePredictorRankHolder(View cellView, MatchStatus matchStatus)
            {
                super(cellView);
                this.scoresView = (TextView)cellView.findViewById(ViewIds.scores_text_view);
                this.stateView = (TextView)cellView.findViewById(ViewIds.state_text_view);
                this.matchStatus = matchStatus;
                this.scoresView.setTypeface(FontManager.mediumFont);
            }

            @Override
            public void bind(final UserResultEntry entry)
            {
                super.bind(entry);
                // Scores and state are only written when the entry carries score predictor
                // answers; otherwise only the base name and photo are bound.
                if (entry.getUsersResult() != null
                    && entry.getUsersResult().getScorePredictorUsersResult() != null
                    && entry.getUsersResult().getScorePredictorUsersResult().getUsersAnswers() != null)
                {
                    String homeScore = "";
                    String awayScore = "";
                    // Answers are matched by key: home_team and away_team give manual score
                    // entries, and game_state with a positive choice id resolves to a choice
                    // label. If a key repeats, the last matching answer wins, and a missing score
                    // stays an empty string.
                    for (Answer answer : entry.getUsersResult().getScorePredictorUsersResult().getUsersAnswers())
                    {
                        if ("home_team".equals(answer.getKey()) && answer.getManualEntry() != null)
                        {
                            homeScore = answer.getManualEntry();
                        }
                        else if ("away_team".equals(answer.getKey()) && answer.getManualEntry() != null)
                        {
                            awayScore = answer.getManualEntry();
                        }
                        else if ("game_state".equals(answer.getKey()) && answer.getChoiceId() > 0)
                        {
                            // The label is found by walking item question, then input, then
                            // choice; a break anywhere in that chain sets the state text to null.
                            Question question = item.findQuestion(answer);
                            Input input = question != null ? question.findInput(answer) : null;
                            Choice choice = input != null ? input.findChoice(answer) : null;
                            stateView.setText(choice != null ? choice.getLabel() : null);
                        }
                    }

                    // Each side is formatted with the full-name format string, team abbreviation
                    // first and then that team's score.
                    String home = String.format(
                        getString(StringIds.fe_interactive_challenge_user_full_name),
                        matchStatus.getHomeTeam().getAbbreviation(),
                        homeScore);

                    String away = String.format(
                        getString(StringIds.fe_interactive_challenge_user_full_name),
                        matchStatus.getAwayTeam().getAbbreviation(),
                        awayScore);

                    // The scores string takes the away side first and the home side second.
                    String scores = String.format(
                        getString(StringIds.fe_interactive_challenge_user_scores),
                        away,
                        home);

                    this.scoresView.setText(scores);
                }
            }
        }

        /**
         * Shows the user's best quiz score next to the base name, photo and rank.
         */
        private class QuizRankHolder extends BaseRankHolder
        {
            private TextView scoreView;

            public QuizRankHolder(View cellView)
            {
                super(cellView);
                this.scoreView = (TextView)cellView.findViewById(ViewIds.score_text_view);
                this.scoreView.setTypeface(FontManager.mediumFont);
            }

            @Override
            public void bind(final UserResultEntry entry)
            {
                super.bind(entry);
                if (entry.getUsersResult() != null && entry.getUsersResult().getQuizUsersResult() != null)
                {
                    // The int cast truncates any fraction toward zero, so a best score of 7.9
                    // would show as 7.
                    this.scoreView.setText(String.valueOf((int)(entry.getUsersResult().getQuizUsersResult().getUsersBestScore())));
                }
            }
        }

        /**
         * Common row binding: name, photo with a circular black border, and a rank number for quiz
         * items only.
         */
        private class BaseRankHolder
        {
            private BitmapBorderOptions photoBorder;
            private ImageView photoView;
            private TextView rankView;
            private TextView nameView;

            public BaseRankHolder(View view)
            {
                photoView = (ImageView)view.findViewById(ViewIds.photo_image_view);
                rankView = (TextView)view.findViewById(ViewIds.rank_text_view);
                nameView = (TextView)view.findViewById(ViewIds.name_text_view);
                // The border size is rounded to whole pixels here, unlike FriendViewHolder, which
                // keeps the fractional dimension.
                photoBorder = BitmapBorderOptions.createCircular(getResources().getDimensionPixelSize(DimenIds.fe_event_match_player_photo_border), Color.BLACK);
                rankView.setTypeface(FontManager.mediumFont);
            }

            public void bind(UserResultEntry entry)
            {
                nameView.setText(entry.getName());
                // With a photo, the border color is reset to black on each bind and the background
                // is cleared.
                if (entry.getPhoto() != null)
                {
                    photoBorder.setColor(Color.BLACK);
                    imageLoader.load(entry.getPhoto(), photoView, CropMode.NONE, photoBorder);
                    photoView.setBackgroundColor(Color.TRANSPARENT);
                }
                else
                {
                    // Resource id 0 clears any image left from a recycled row before the default
                    // profile drawable is set as the background.
                    photoView.setImageResource(0);
                    photoView.setBackgroundResource(DrawableIds.fe_ic_profile);
                }

                // Only quiz rows get a rank number; other templates leave rankView as inflated.
                if ("quiz".equals(item.getTemplate()))
                {
                    rankView.setText(String.valueOf(entry.getPosition() + 1));
                }
            }
        }
    }

    /**
     * Builds a synthetic ranking row named with the localized most-popular label and with no
     * photo. BaseRankHolder therefore shows the default profile drawable for it.
     */
    private UserResultEntry buildMostPopularEntry(UsersResult usersResult)
    {
        UserResultEntry entry = new UserResultEntry();
        String name = getResources().getString(StringIds.fe_interactive_predictor_most_popular_label);
        entry.setName(name);

        entry.setUsersResult(usersResult);

        return entry;
    }

    /**
     * Moves each friend that has a result into the given entries and keeps the rest as
     * friendsEntries; only quiz entries are then sorted. For example, with entries [self] and
     * friends A (result), B (none) and C (result), the ranking becomes [self, A, C] and the
     * friends list becomes [B].
     */
    private void populateResults(List<UserResultEntry> entries)
    {
        List<UserResultEntry> notChallengedFriends = new ArrayList<UserResultEntry>();
        // Re-read from the item on every call, so a rebuild after a reload never reuses the
        // previous split. A null friends array stays null.
        friendsEntries = item.getFacebookFriendsResults();
        if (friendsEntries != null)
        {
            // Friends with a result join the ranking; the others stay in the friends list
            for (UserResultEntry entry : friendsEntries)
            {
                if (entry.getUsersResult() != null)
                {
                    entries.add(entry);
                }
                else
                {
                    notChallengedFriends.add(entry);
                }
            }

            friendsEntries = notChallengedFriends.toArray(new UserResultEntry[notChallengedFriends.size()]);
        }

        if ("quiz".equals(item.getTemplate()))
        {
            // Sorting uses the quiz score comparator over every entry, so the user's own entry
            // takes its place among the friends.
            Collections.sort(entries, new UserResultEntry.UserRankQuizScoreComparator());
        }

        // Outside quiz, the order stays: own entry, most-popular entry, then friends with results
        // in server order.
        rankingEntries = entries.toArray(new UserResultEntry[entries.size()]);
    }

    private void refresh(boolean showLoading)
    {
        // The indicator is shown only when asked. The task is requested by id; createTask and
        // getTaskArgs below supply LoadItemTask and its event and item ids.
        setLoadingVisible(showLoading);
        getTask(LOAD_ITEM_TASK);
    }

    /**
     * Collects the ranking rows in order: the user's own entry when the user attempted the item,
     * then a most-popular row for score predictors. populateResults then adds friends and stores
     * the arrays. With no item, nothing is rebuilt and the previous arrays stay.
     */
    private void buildResultEntries()
    {
        List<UserResultEntry> entries = new ArrayList<UserResultEntry>();
        if (item != null)
        {
            // The item status must be non-null here.
            if (item.getStatus().isAttemptedByUser())
            {
                UserResultEntry challengeEntry = buildChallengeEntry();
                if (challengeEntry != null)
                {
                    entries.add(challengeEntry);
                }
            }

            if ("scorePredictor".equals(item.getTemplate())
                && item.getResult() != null
                && item.getResult().getScorePredictorResult() != null
                && item.getResult().getScorePredictorResult().getMostPopularAnswers() != null)
            {
                // The most popular answers are wrapped in the same result shape a user's answers
                // use, so ScorePredictorRankHolder renders them like any user row.
                UsersResult usersResult = new UsersResult();
                ScorePredictorUsersResult scorePredictorUsersResult = new ScorePredictorUsersResult();
                scorePredictorUsersResult.setUsersAnswers(item.getResult().getScorePredictorResult().getMostPopularAnswers());
                usersResult.setScorePredictorUsersResult(scorePredictorUsersResult);
                UserResultEntry entry = buildMostPopularEntry(usersResult);
                if (entry != null)
                {
                    entries.add(entry);
                }
            }

            populateResults(entries);
        }
    }

    /**
     * Picks the result panel for the item's template and shows it in the result container. Each
     * key joins a prefix with the item id; a quiz item with id 42, for example, uses
     * quiz_result42. An unknown template shows no panel.
     */
    private void showResultFragment()
    {
        Fragment resultFragment = null;

        Bundle args = new Bundle();
        JsonBundles.putJsonValue(args, Item.class, item);
        args.putInt("eventId", eventId);

        if ("quiz".equals(item.getTemplate()))
        {
            resultFragment = getOrCreateFragment("quiz_result" + item.getId(), QuizResultFragment.class, args);
        }
        else if ("scorePredictor".equals(item.getTemplate()))
        {
            resultFragment = getOrCreateFragment("score_predictor_result" + item.getId(), ScorePredictorResultFragment.class, args);
        }
        else if ("headToHeadPredictor".equals(item.getTemplate()))
        {
            resultFragment = getOrCreateFragment("head_to_head_predictor_result" + item.getId(), HeadToHeadPredictorResultFragment.class, args);
        }

        if (resultFragment != null)
        {
            showFragment(ViewIds.result_container_frame_layout, resultFragment);
        }
    }

    @Override
    protected View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // The login button starts hidden; bindViews shows it only when there is no session.
        View view = inflater.inflate(LayoutIds.fe_fragment_interactive_result, container, false);
        view.findViewById(ViewIds.facebook_login_button).setVisibility(View.GONE);

        // Arguments are loaded before the banner because the item must be non-null from here on.
        loadArguments(savedInstanceState);

        if (item.getStyle() != null && item.getStyle().getBanner() != null)
        {
            ImageView bannerView = (ImageView)view.findViewById(ViewIds.banner_image_view);
            imageLoader.load(item.getStyle().getBanner(), bannerView, CropMode.TOP);
        }

        return view;
    }

    /**
     * The event id is always re-read from the arguments. The item is only loaded when none is
     * held, so an item already fetched by this instance survives a view rebuild. Saved state is
     * preferred over the arguments because it carries the server copy and the loadedFromServer
     * flag.
     */
    protected void loadArguments(Bundle savedInstanceState)
    {
        eventId = getArguments().getInt("eventId");

        if (item == null)
        {
            if (savedInstanceState != null)
            {
                loadedFromServer = savedInstanceState.getBoolean("loadedFromServer");
                item = JsonBundles.getJsonValue(savedInstanceState, Item.class);
            }
            else
            {
                loadedFromServer = false;
                item = JsonBundles.getJsonValue(getArguments(), Item.class);
            }
        }
    }

    /**
     * Builds the current user's ranking row from the session's first and last name, using the same
     * full-name format, with the session photo and the item's user result. Needs a session to be
     * present.
     */
    protected UserResultEntry buildChallengeEntry()
    {
        Session session = SessionManager.getInstance().getSession();
        UserResultEntry entry = new UserResultEntry();
        String name = String.format(getString(StringIds.fe_interactive_challenge_user_full_name), session.getFirstName(), session.getLastName());
        entry.setName(name);
        entry.setPhoto(session.getPhoto());

        entry.setUsersResult(item.getUsersResult());

        return entry;
    }

    protected void bindViews()
    {
        // The load task can finish when no view exists; binding is then skipped until onStart
        // calls it again.
        View view = getView();

        if (view == null)
        {
            return;
        }

        TextView titleView = (TextView)view.findViewById(ViewIds.title_text_view);
        TextView qualifyingTitleView = (TextView)view.findViewById(ViewIds.ranking_title_text_view);
        ListView qualifyingList = (ListView)view.findViewById(ViewIds.ranking_list_view);
        TextView friendsTitleView = (TextView)view.findViewById(ViewIds.friends_title_text_view);
        ListView friendsList = (ListView)view.findViewById(ViewIds.friends_list_view);
        Button loginButton = (Button)view.findViewById(ViewIds.facebook_login_button);
        ViewGroup friendsListHeader = (ViewGroup)view.findViewById(ViewIds.friends_list_header_layout);

        titleView.setTypeface(FontManager.mediumFont);
        qualifyingTitleView.setTypeface(FontManager.mediumFont);
        friendsTitleView.setTypeface(FontManager.mediumFont);

        String rankLabel = getResources().getString(StringIds.fe_results_label);
        // Title formats the item name together with the results label through the same two-slot
        // format string.
        String title = String.format(getString(StringIds.fe_interactive_challenge_user_full_name), item.getName(), rankLabel);
        titleView.setText(title);
        qualifyingTitleView.setText(rankLabel);
        // A new adapter is set on every bind so the list reads the arrays just rebuilt.
        qualifyingList.setAdapter(new RankingAdapter());

        // Without a session, the friends header shows a login button that asks for authorization,
        // and no friends adapter is set.
        if (!SessionManager.getInstance().isLoggedIn())
        {
            friendsListHeader.setVisibility(View.VISIBLE);
            loginButton.setVisibility(View.VISIBLE);
            loginButton.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    requestAuthorizationIfNeeded();
                }
            });
        }
        else if (friendsEntries != null && friendsEntries.length > 0)
        {
            loginButton.setVisibility(View.GONE);
            friendsList.setAdapter(new FriendsAdapter(friendsListHeader));
        }
        else
        {
            loginButton.setVisibility(View.GONE);
            friendsListHeader.setVisibility(View.GONE);
        }

        // Reviewable quiz rankings open a quiz review for the tapped row, passing the item's
        // questions and that row's results.
        if ("quiz".equals(item.getTemplate()) && item.getStatus().isReviewable())
        {
            qualifyingList.setOnItemClickListener(new AdapterView.OnItemClickListener()
            {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id)
                {
                    // The row position indexes rankingEntries directly, which holds because
                    // RankingAdapter maps positions one to one.
                    UserResultEntry userResultEntry = rankingEntries[position];

                    Bundle args = new Bundle();
                    JsonBundles.putJsonValue(args, Question[].class, item.getQuestions());
                    JsonBundles.putJsonValue(args, UsersResult.class, userResultEntry.getUsersResult());

                    Action action = new Action("reviewQuiz", args);

                    ((FansMainActivity)getActivity()).navigateTo(action, true, null);
                }
            });
        }

        // The result panel is shown last, after the lists and the friends section are set.
        showResultFragment();
    }

    @Override
    public void onSessionReady()
    {
        refresh(true);
    }

    @Override
    public void onSessionNotReady()
    {
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Created here so it exists before onCreateContentView loads the banner and before
        // adapters bind photos.
        imageLoader = new ImageLoader(connectionManager);
        showMessage(getString(StringIds.fe_ranking_label));
    }

    @Override
    public void onLoginCanceled()
    {
        ((BaseActivity)getActivity()).showMessageDialog(getString(StringIds.fe_facebook_authorization_error_message));
    }

    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        // The flag and item are saved so loadArguments can restore the server copy instead of the
        // original arguments.
        super.onSaveInstanceState(outState);
        outState.putBoolean("loadedFromServer", loadedFromServer);
        JsonBundles.putJsonValue(outState, Item.class, item);
    }

    @Override
    public void onStart()
    {
        // Already fetched data is bound at once. A reload then always runs, showing the indicator
        // only while no server data exists; before that, the argument item is not bound.
        super.onStart();
        if (loadedFromServer)
        {
            bindViews();
        }

        refresh(!loadedFromServer);
    }

    @Override
    public ApiTask<?, ?, ?> createTask(int taskId)
    {
        ApiTask<?, ?, ?> task;

        switch (taskId)
        {
            case LOAD_ITEM_TASK:
                task = new LoadItemTask();
                break;
            default:
                task = super.createTask(taskId);
                break;
        }

        return task;
    }

    @Override
    public Object[] getTaskArgs(int taskId)
    {
        Object[] args;

        switch (taskId)
        {
            case LOAD_ITEM_TASK:
                // The order, event id then item id, is the order fetchItem reads; the item must be
                // non-null by now.
                args = new Integer[] { eventId, item.getId() };
                break;
            default:
                args = super.getTaskArgs(taskId);
                break;
        }

        return args;
    }

    /**
     * Runs the item fetch through ApiTask. runInBackground passes the task args to fetchItem, and
     * onSuccess hands the result to onItemLoaded.
     */
    private class LoadItemTask extends ApiTask
    {
        @Override
        protected Context getContext()
        {
            return GameResultFragment.this.getActivity();
        }

        protected Item fetchItem(Integer... integers)
        {
            // Index 0 is the event id and index 1 the item id, as getTaskArgs builds them.
            int eventId = integers[0];
            int itemId = integers[1];
            return api.getInteractiveItem(eventId, itemId);
        }

        @Override
        protected void handleError(ApiException e)
        {
            // Hides the loading indicator before the base class handles the error.
            GameResultFragment.this.setLoadingVisible(false);
            super.handleError(e);
        }

        /**
         * Stores the item and marks it loaded from the server. Entries must be rebuilt before
         * bindViews because its adapters read the arrays that buildResultEntries fills.
         */
        protected void onItemLoaded(Item item)
        {
            GameResultFragment.this.item = item;
            loadedFromServer = true;
            buildResultEntries();
            bindViews();
            GameResultFragment.this.setLoadingVisible(false);
        }

        @Override
        protected void onSuccess(Object result)
        {
            onItemLoaded((Item)result);
        }

        @Override
        protected Object runInBackground(Object[] params)
        {
            return fetchItem((Integer[])params);
        }
    }
}
