package com.cyvivex.fanskit.fragments.interactive;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.cyvivex.fanskit.FanskitResourceIds;
import com.cyvivex.fanskit.activities.BaseActivity;
import com.cyvivex.fanskit.activities.FansMainActivity;
import com.cyvivex.fanskit.core.FontManager;
import com.cyvivex.fanskit.exceptions.ApiException;
import com.cyvivex.fanskit.fragments.BaseFragment;
import com.cyvivex.fanskit.models.Action;
import com.cyvivex.fanskit.models.ActionArguments;
import com.cyvivex.fanskit.models.event.Team;
import com.cyvivex.fanskit.models.interactive.Answer;
import com.cyvivex.fanskit.models.interactive.Category;
import com.cyvivex.fanskit.models.interactive.Item;
import com.cyvivex.fanskit.models.interactive.MatchStatus;
import com.cyvivex.fanskit.models.interactive.Status;
import com.cyvivex.fanskit.models.interactive.summary.HeadToHeadPredictorSummary;
import com.cyvivex.fanskit.models.interactive.summary.QuizSummary;
import com.cyvivex.fanskit.models.interactive.summary.ScorePredictorSummary;
import com.cyvivex.fanskit.network.ImageLoader;
import com.cyvivex.fanskit.tasks.ApiTask;
import com.cyvivex.fanskit.util.JsonBundles;

/**
 * Lists one category's game items, optionally under a banner header, and sends taps to a game
 * screen or to its result screen. The category comes from the arguments or from saved state. Each
 * start re-fetches every item's status and summary with LoadSummariesTask and merges them into the
 * category by id. openRequestedGame then binds a fresh adapter and, on the first load only, opens
 * the game named in the arguments. Attempted quizzes and predictors get their own summary cells,
 * picked by view type in getViewTypeForItem and built in createItemView.
 */
public class GameCategoryFragment extends BaseFragment implements AdapterView.OnItemClickListener, ActionArguments {

    public static final String TAG = GameCategoryFragment.class.getSimpleName();
    //default, quiz, score predictor, head to head predictor
    protected static final int[] viewTypeIds = new int[]{0, 1, 2, 3};
    /**
     * The list indexes straight into this category's items, so their order here is the row order
     * below any header.
     */
    protected Category category;
    protected ImageLoader imageLoader;

    private int eventId;
    /**
     * Item to open once the list is ready; 0 (no "game_id" argument) and -1 (already used or
     * restored) both mean none.
     */
    private int gameIdToOpen;
    /**
     * When true, a selection opens the result screen whatever the item's state; openRequestedGame
     * clears it after its first pass.
     */
    private boolean showResultOnOpen = false;
    private boolean loadedFromServer = false;
    private ListView listView;

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        //ignore clicks on the header views
        if (position >= listView.getHeaderViewsCount()) {
            // Header views take the first positions; e.g. with the banner header present, position
            // 3 maps to items[2].
            position -= listView.getHeaderViewsCount();
            Item item = category.getItems()[position];
            onItemSelected(item);
        }
    }

    private void onItemSelected(Item item) {

        //determine if the game is active
        Status status = item.getStatus();
        String template = item.getTemplate();

        boolean isPlayable = status.isPlayable();
        boolean isAttempted = status.isAttemptedByUser();
        // Attempted items with one of these two templates always go to their result.
        boolean isPredictor = template.equals("scorePredictor") || template.equals("headToHeadPredictor");

        //launch the game, attempted predictors always show their result
        if (!showResultOnOpen && (!isAttempted || isPlayable && !isPredictor)) {
            // && binds before ||, so the game path is taken when the item is not attempted, or
            // when it is attempted, still playable and not a predictor (an attempted quiz can be
            // replayed). Attempted predictors, attempted items no longer playable, and every item
            // while showResultOnOpen is set go to openResult.
            if (isPlayable) {
                // The template string doubles as the navigation action name.
                openAction(item, template);

            } else {
                // An unattempted item that isn't playable only gets a message dialog.
                BaseActivity baseActivity = (BaseActivity)getActivity();
                String errorMessage = getResources().getString(FanskitResourceIds.StringIds.fe_interactive_item_inactive);
                baseActivity.showMessageDialog(errorMessage);
            }
        } else {
            openResult(item);
        }
    }

    private void loadCategory(boolean showLoading) {
        setLoadingVisible(showLoading);
        // Task 0 is LoadSummariesTask; its success merges the summaries and calls
        // openRequestedGame.
        getTask(0);
    }

    private void openRequestedGame() {

        // Without a view, as after onDestroyView, nothing is bound and the requested-game fields
        // stay as they are for the next call.
        if (getView() != null) {

            listView.setOnItemClickListener(this);
            // A new adapter on each call makes the list show the merged status and summaries.
            listView.setAdapter(new CategoryAdapter());

            //open the game requested in the arguments only once
            if (gameIdToOpen > 0) {
                Item[] items = category.getItems();

                for (Item item : items) {
                    if (item.getId() == gameIdToOpen) {
                        onItemSelected(item);
                        break;
                    }
                }

                // Cleared even when no item matched, so later refreshes never try it again.
                gameIdToOpen = -1;
            }
            // After the first bind, taps follow the normal rules.
            showResultOnOpen = false;
        }
    }

    protected int getViewTypeForItem(int position) {

        // Type 0 is the basic cell, used for every unattempted item and for attempted items with
        // other templates; each value must stay below getItemViewTypeCount (4), as ListView
        // requires.
        int viewType = 0;

        Item item = category.getItems()[position];
        Status status = item.getStatus();

        //only use special views for attempted questions
        if (status.isAttemptedByUser()) {
            switch (item.getTemplate()) {
                case "quiz":
                    viewType = 1;
                    break;
                case "scorePredictor":
                    viewType = 2;
                    break;
                case "headToHeadPredictor":
                    viewType = 3;
                    break;
            }
        }
        return viewType;
    }

    protected View createItemView(int position, ViewGroup parent) {

        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View view;
        ItemViewHolder viewHolder;

        // The holder class matches the layout; storing it as the tag lets getView rebind a
        // recycled view, which ListView only hands back for the same view type.
        switch (getViewTypeForItem(position)) {
            case 1:
                view = inflater.inflate(FanskitResourceIds.LayoutIds.fe_cell_interactive_quiz_summary, parent, false);
                viewHolder = new QuizViewHolder(view);
                break;
            case 2:
                view = inflater.inflate(FanskitResourceIds.LayoutIds.fe_cell_interactive_score_predictor_summary, parent, false);
                viewHolder = new ScorePredictorViewHolder(view);
                break;
            case 3:
                view = inflater.inflate(FanskitResourceIds.LayoutIds.fe_cell_interactive_head_to_head_predictor_summary, parent, false);
                viewHolder = new HeadToHeadViewHolder(view);
                break;
            default:
                //show gamecell with basic info
                view = inflater.inflate(FanskitResourceIds.LayoutIds.fe_cell_interactive_game_item, parent, false);
                viewHolder = new ItemViewHolder(view);
                break;
        }

        view.setTag(viewHolder);
        return view;
    }

    @Override
    protected View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle state) {

        listView = (ListView) inflater.inflate(FanskitResourceIds.LayoutIds.fe_fragment_game_category, container, false);

        eventId = getArguments().getInt("eventId");

        // A new loader is made each time the view is created, using the inherited
        // connectionManager.
        imageLoader = new ImageLoader(connectionManager);

        // A category already set on this instance is kept. On restore the requested game is
        // cleared so that recreation never reopens it. A fresh start reads "game_id" and
        // "show_result", which give 0 and false when absent.
        if (category == null) {
            if (state != null) {
                loadedFromServer = state.getBoolean("loadedFromServer");
                category = JsonBundles.getJsonValue(state, Category.class);
                gameIdToOpen = -1;
                showResultOnOpen = false;
            } else {
                loadedFromServer = false;
                category = JsonBundles.getJsonValue(getArguments(), Category.class);
                gameIdToOpen = getArguments().getInt("game_id");
                showResultOnOpen = getArguments().getBoolean("show_result");
            }
        }

        //If the category has an image,
        //add it as a header to the list view
        if (category.getStyle() != null && category.getStyle().getBanner() != null) {

            // The banner becomes a header row, which shifts the positions handled in onItemClick.
            ImageView imageView = (ImageView)inflater.inflate(FanskitResourceIds.LayoutIds.fe_layout_banner_image_view, listView, false);
            listView.addHeaderView(imageView);
            imageLoader.load(category.getStyle().getBanner(), imageView, ImageLoader.CropMode.TOP);
        }

        return listView;
    }

    protected void openResult(Item item) {
        Log.v(TAG, "SHOW RESULT FRAGMENT");
        String actionName = "gameResult";
        // Uses the same bundle as a game launch, with a fixed "gameResult" action.
        openAction(item, actionName);
    }

    protected void openAction(Item item, String action) {

        //pass the current Item to the game fragment.
        Bundle arguments = new Bundle();
        // The target screen reads eventId and the JSON-encoded item from these arguments.
        arguments.putInt("eventId", eventId);
        JsonBundles.putJsonValue(arguments, Item.class, item);
        Action nextAction = new Action(action, arguments);

        FansMainActivity main = (FansMainActivity) getActivity();
        main.navigateTo(nextAction, true, null);
    }

    protected int getItemViewTypeCount() {
        // Four types, matching the values getViewTypeForItem returns.
        return viewTypeIds.length;
    }

    @Override
    public ApiTask<?, ?, ?> createTask(int taskId) {
        // There is only one task, so taskId is ignored.
        return new LoadSummariesTask();
    }

    @Override
    public Object[] getTaskArgs(int taskId) {
        // An Integer[] fits LoadSummariesTask's Integer parameters, and the order eventId,
        // categoryId matches runInBackground.
        return new Integer[]{eventId, category.getId()};
    }

    @Override
    public void onDestroyView() {
        // Dropped with the view; openRequestedGame checks getView before touching it.
        listView = null;
        super.onDestroyView();
    }

    @Override
    public void onSaveInstanceState(Bundle state) {
        super.onSaveInstanceState(state);
        state.putBoolean("loadedFromServer", loadedFromServer);
        // gameIdToOpen and showResultOnOpen aren't saved; restoring turns both off.
        JsonBundles.putJsonValue(state, Category.class, category);
    }

    @Override
    public void onStart() {
        super.onStart();

        if (loadedFromServer) {
            // With cached data the list shows at once, and the reload below runs without a spinner
            // and rebinds on success.
            openRequestedGame();
        }
        loadCategory(!loadedFromServer);
    }

    private class LoadSummariesTask extends ApiTask<Integer, Void, Item[]> {

        @Override
        protected Context getContext() {
            return getActivity();
        }

        @Override
        protected Item[] runInBackground(Integer... params) {
            int eventId = params[0];
            int categoryId = params[1];
            return api.getItems(eventId, categoryId);
        }

        @Override
        protected void handleError(ApiException error) {
            setLoadingVisible(false);
            super.handleError(error);
        }

        @Override
        protected void onSuccess(Item[] result) {

            //Update the summary and status in category.
            for (Item item : category.getItems()) {
                // Each category item takes status and summary from the first result with the same
                // id. Items with no match keep their old values, and results for unknown ids are
                // ignored. Items aren't replaced, so their order and other fields stay.
                for (Item summary : result) {
                    if (item.getId() == summary.getId()) {
                        item.setStatus(summary.getStatus());
                        item.setSummary(summary.getSummary());
                        break;
                    }
                }
            }

            // Set before openRequestedGame so that later starts bind from cache straight away.
            loadedFromServer = true;
            openRequestedGame();
            setLoadingVisible(false);
        }
    }

    protected class ItemViewHolder {
        private ImageView banner;
        private TextView title;

        public ItemViewHolder(View parent) {
            banner = (ImageView) parent.findViewById(FanskitResourceIds.ViewIds.banner_image_view);
            title = (TextView) parent.findViewById(FanskitResourceIds.ViewIds.title_text_view);
        }

        public void showTitle() {
            title.setVisibility(View.VISIBLE);
        }

        public void bind(Item item) {

            showTitle();
            // Upper-cased in the default locale; the icon loads only when the style has one.
            title.setText(item.getName().toUpperCase());
            if (item.getStyle().getIcon() != null) {
                imageLoader.load(item.getStyle().getIcon(), banner, ImageLoader.CropMode.TOP);
            }
        }

        public void hideTitle() {
            title.setVisibility(View.GONE);
        }

    }

    ;

    private class QuizViewHolder extends ItemViewHolder {

        private LinearLayout quizLayout;
        private TextView rankText;
        private TextView bestScoreText;
        private TextView timeText;

        public QuizViewHolder(View parent) {
            super(parent);

            quizLayout = (LinearLayout) parent.findViewById(FanskitResourceIds.ViewIds.quiz_linear_layout);
            rankText = (TextView) parent.findViewById(FanskitResourceIds.ViewIds.rank_text_view);
            bestScoreText = (TextView) parent.findViewById(FanskitResourceIds.ViewIds.best_score_text_view);
            timeText = (TextView) parent.findViewById(FanskitResourceIds.ViewIds.time_text_view);
        }

        @Override
        public void bind(Item item) {
            super.bind(item);

            // The summary block is hidden when the summary or its quiz part is absent.
            if (item.getSummary() == null || item.getSummary().getQuizSummary() == null ) {
                quizLayout.setVisibility(View.GONE);

            } else {

                quizLayout.setVisibility(View.VISIBLE);
                QuizSummary summary = item.getSummary().getQuizSummary();

                rankText.setText(String.valueOf(summary.getUsersRank()));
                // The int cast shows the best score as a whole number.
                bestScoreText.setText(String.valueOf((int) summary.getUsersBestScore()));
                String timeString = "";
                // The minutes format is used from one minute up, e.g. 1 and 5 both go into the
                // minutes string; 0 minutes uses the seconds-only string with just the seconds.
                if (summary.getScoreMinutes() > 0) {
                    timeString = getString(FanskitResourceIds.StringIds.fe_interactive_attempt_score_time_minutes, summary.getScoreMinutes(), summary.getScoreSeconds());
                } else {
                    timeString = getString(FanskitResourceIds.StringIds.fe_interactive_attempt_score_time_seconds, summary.getScoreSeconds());
                }

                timeText.setText(timeString);
            }
        }
    }

    ;

    private class ScorePredictorViewHolder extends ItemViewHolder {

        private LinearLayout predictionLayout;
        private ImageView homeLogo;
        private ImageView awayLogo;
        private TextView usersHomeText;
        private TextView usersAwayText;
        private TextView otherLabel;
        private TextView otherHomeText;
        private TextView otherAwayText;

        public ScorePredictorViewHolder(View parent) {
            super(parent);

            predictionLayout = (LinearLayout) parent.findViewById(FanskitResourceIds.ViewIds.score_predictor_linear_layout);
            homeLogo = (ImageView) parent.findViewById(FanskitResourceIds.ViewIds.home_team_logo_image_view);
            awayLogo = (ImageView) parent.findViewById(FanskitResourceIds.ViewIds.away_team_logo_image_view);
            usersHomeText = (TextView) parent.findViewById(FanskitResourceIds.ViewIds.users_home_team_prediction_text_view);
            usersAwayText = (TextView) parent.findViewById(FanskitResourceIds.ViewIds.users_away_team_prediction_text_view);
            otherLabel = (TextView) parent.findViewById(FanskitResourceIds.ViewIds.other_prediction_label_text_view);
            otherHomeText = (TextView) parent.findViewById(FanskitResourceIds.ViewIds.other_home_team_prediction_text_view);
            otherAwayText = (TextView) parent.findViewById(FanskitResourceIds.ViewIds.other_away_team_prediction_text_view);
        }

        @Override
        public void bind(Item item) {
            super.bind(item);

            if (item.getSummary() == null || item.getSummary().getScorePredictorSummary() == null) {
                predictionLayout.setVisibility(View.GONE);

            } else {

                predictionLayout.setVisibility(View.VISIBLE);
                ScorePredictorSummary summary = item.getSummary().getScorePredictorSummary();

                // Each logo loads only when the match status and that team are present.
                if (summary.getMatchStatus() != null) {
                    MatchStatus matchStatus = summary.getMatchStatus();

                    if (matchStatus.getHomeTeam() != null) {
                        Team team = matchStatus.getHomeTeam();
                        imageLoader.load(team.getIcon(), homeLogo);
                    }

                    if (matchStatus.getAwayTeam() != null) {
                        Team team = matchStatus.getAwayTeam();
                        imageLoader.load(team.getIcon(), awayLogo);
                    }
                }

                // Answers are matched by key: "home_team" and "away_team" fill the two cells with
                // their manual entry, and other keys are ignored.
                Answer[] others = summary.getMostPopularAnswers();
                if (others != null) {
                    for (Answer answer : others) {
                        if ("home_team".equals(answer.getKey())) {
                            otherHomeText.setText(answer.getManualEntry());
                        } else if ("away_team".equals(answer.getKey())) {
                            otherAwayText.setText(answer.getManualEntry());
                        }
                    }
                }
                // The user's own answers fill the user row the same way.
                Answer[] users = summary.getUsersAnswers();

                if (users != null) {
                    for (Answer answer : users) {
                        if ("home_team".equals(answer.getKey())) {
                            usersHomeText.setText(answer.getManualEntry());
                        } else if ("away_team".equals(answer.getKey())) {
                            usersAwayText.setText(answer.getManualEntry());
                        }
                    }
                }
            }
        }
    }

    ;

    private class HeadToHeadViewHolder extends ItemViewHolder {

        private LinearLayout predictionLayout;
        private TextView usersCorrectText;
        private TextView usersTotalText;
        private TextView otherCorrectText;
        private TextView otherTotalText;

        public HeadToHeadViewHolder(View parent) {
            super(parent);

            predictionLayout = (LinearLayout) parent.findViewById(FanskitResourceIds.ViewIds.head_to_head_predictor_linear_layout);
            usersCorrectText = (TextView) parent.findViewById(FanskitResourceIds.ViewIds.users_correct_predictions_text_view);
            usersTotalText = (TextView) parent.findViewById(FanskitResourceIds.ViewIds.users_total_predictions_text_view);
            otherCorrectText = (TextView) parent.findViewById(FanskitResourceIds.ViewIds.other_correct_predictions_text_view);
            otherTotalText = (TextView) parent.findViewById(FanskitResourceIds.ViewIds.other_total_predictions_text_view);
        }

        @Override
        public void bind(Item item) {
            super.bind(item);

            if (item.getSummary() == null || item.getSummary().getHeadToHeadPredictorSummary() == null) {
                predictionLayout.setVisibility(View.GONE);

            } else {

                predictionLayout.setVisibility(View.VISIBLE);
                HeadToHeadPredictorSummary summary = item.getSummary().getHeadToHeadPredictorSummary();

                // Both total cells show the same total; only the correct counts differ between the
                // user and the most popular answer.
                otherTotalText.setText(String.valueOf(summary.getTotalPredictions()));
                usersTotalText.setText(String.valueOf(summary.getTotalPredictions()));
                usersCorrectText.setText(String.valueOf(summary.getUsersScore()));
                otherCorrectText.setText(String.valueOf(summary.getMostPopularScore()));
            }
        }
    }

    ;

    private class CategoryAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // Zero rows while the category or its items are missing.
            return category != null && category.getItems() != null ? category.getItems().length : 0;
        }

        @Override
        public Object getItem(int position) {
            return getItemAt(position);
        }

        @Override
        public long getItemId(int i) {
            // The position serves as the row id.
            return i;
        }


        @Override
        public int getViewTypeCount() {
            return getItemViewTypeCount();
        }


        public Item getItemAt(int position) {
            return category.getItems()[position];
        }

        @Override
        public int getItemViewType(int position) {
            return getViewTypeForItem(position);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            ItemViewHolder viewHolder;
            Item item = getItemAt(position);

            if (convertView == null) {
                convertView = createItemView(position, parent);
                FontManager.applyFont(convertView, FontManager.mediumFont);
            }

            // The tag holds the holder that createItemView made for this view type, so casting and
            // rebinding is enough for a reused view.
            viewHolder = (ItemViewHolder) convertView.getTag();
            viewHolder.bind(item);

            return convertView;
        }
    }
}
