/*
 * Shows the result page for one quiz item after play. onCreateView reads an event id and a
 * JSON-encoded Item from the fragment arguments, then setupViews fills the score fields and shows
 * or hides the two buttons according to the item's status. A button tap goes through onClick to
 * launchAction, which packs the data the next screen needs into a new Bundle and asks the host
 * activity to navigate. The item must be read before setupViews runs, because every view decision
 * there depends on it.
 */
package com.cyvivex.fanskit.fragments.interactive;

import android.app.Fragment;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.cyvivex.fanskit.FanskitResourceIds;
import com.cyvivex.fanskit.activities.FansMainActivity;
import com.cyvivex.fanskit.core.FontManager;
import com.cyvivex.fanskit.models.Action;
import com.cyvivex.fanskit.models.interactive.Item;
import com.cyvivex.fanskit.models.interactive.Question;
import com.cyvivex.fanskit.models.interactive.result.QuizResult;
import com.cyvivex.fanskit.models.interactive.usersresult.UsersResult;
import com.cyvivex.fanskit.util.JsonBundles;

/**
 * Fragment representing the quiz result page.<pre>
 *  ---------------------------
 *  |        Your Score       |
 *  |          Best Score     |
 *  |           Average Score |
 *  |  --------------------   |
 *  |  |   Replay for fun |   |
 *  |  --------------------   |
 *  |  --------------------   |
 *  |  |   Review Quiz    |   |
 *  |  --------------------   |
 *  ---------------------------
 * </pre>
 *
 */
public class QuizResultFragment extends Fragment implements View.OnClickListener {

    public static final String TAG = QuizResultFragment.class.getSimpleName();

    /** The game item whose results are shown. */
    private Item item;
    /**
     * Holds -1 only until onCreateView replaces it with the "eventId" argument; it is then passed
     * on unchanged to whichever screen launchAction opens.
     */
    private int eventId = -1;

    private void setupViews(View root) {
        // The regular font is applied to the whole view tree first, and the setTypeface calls
        // below come after it for the three score views and the two buttons.
        FontManager.applyFont(root, FontManager.regularFont);

        TextView yourScoreTextView = (TextView)root.findViewById(
                FanskitResourceIds.ViewIds.your_score_text_view);
        TextView bestScoreTextView = (TextView)root.findViewById(
                FanskitResourceIds.ViewIds.best_score_text_view);
        TextView averageScoreTextView = (TextView)root.findViewById(
                FanskitResourceIds.ViewIds.average_score_text_view);

        Button replayForFunButton = (Button)root.findViewById(FanskitResourceIds.ViewIds.replay_for_fun_button);
        Button reviewQuizButton = (Button)root.findViewById(FanskitResourceIds.ViewIds.review_quiz_button);

        yourScoreTextView.setTypeface(FontManager.mediumFont);
        bestScoreTextView.setTypeface(FontManager.mediumFont);
        averageScoreTextView.setTypeface(FontManager.mediumFont);

        replayForFunButton.setTypeface(FontManager.mediumFont);
        reviewQuizButton.setTypeface(FontManager.mediumFont);

        // The best and average scores are written only when both the result and its quiz result
        // exist; otherwise the text views keep whatever the layout gives them. If a score carries
        // a fraction, the int cast truncates it, so 87.9 would show as 87.
        if (item.getResult() != null && item.getResult().getQuizResult() != null) {
            QuizResult quizResult = item.getResult().getQuizResult();

            bestScoreTextView.setText(String.valueOf((int) quizResult.getTopRankScore()));
            averageScoreTextView.setText(String.valueOf((int) quizResult.getQuizAverageScore()));
        }

        // Your score is the user's best score, not the score of the attempt just played, and it is
        // likewise left untouched when the users result or its quiz part is missing.
        if (item.getUsersResult() != null && item.getUsersResult().getQuizUsersResult() != null) {
            UsersResult usersResult = item.getUsersResult();
            yourScoreTextView.setText(String.valueOf((int) usersResult.getQuizUsersResult().getUsersBestScore()));
        }

        // A button the status does not allow is set to GONE rather than disabled, so it takes no
        // space and the other button moves up.
        if (item.getStatus().isPlayableForFun()) {
            replayForFunButton.setEnabled(true);
            replayForFunButton.setOnClickListener(this);
        } else {
            replayForFunButton.setVisibility(View.GONE);
        }

        if (item.getStatus().isReviewable()) {
            reviewQuizButton.setEnabled(true);
            reviewQuizButton.setOnClickListener(this);
        } else {
            reviewQuizButton.setVisibility(View.GONE);
        }
    }

    /**
     * Every bundle carries the event id and the question array. "reviewQuiz" also adds the users
     * result, which QuizReviewFragment reads back under the same classes, and "quiz" adds the
     * whole item; any other action string gets only the first two entries.
     */
    private void launchAction(String action) {
        Bundle arguments = new Bundle();
        arguments.putInt("eventId", eventId);

        JsonBundles.putJsonValue(arguments, Question[].class, item.getQuestions());
        
        if ("reviewQuiz".equals(action)) {
            JsonBundles.putJsonValue(arguments, UsersResult.class, item.getUsersResult());
        } else if ("quiz".equals(action)) {
            JsonBundles.putJsonValue(arguments, Item.class, item);
        }

        Action nextAction = new Action(action, arguments);
        ((FansMainActivity) getActivity()).navigateTo(nextAction, true, null);
    }

    // Overrides

    /* (non-Javadoc)
     * @see android.app.Fragment#onCreateView(android.view.LayoutInflater, android.view.ViewGroup, android.os.Bundle)
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewGroup root = (ViewGroup)inflater.inflate(
                FanskitResourceIds.LayoutIds.fe_fragment_interactive_quiz_result, container, false);
        // Arguments must be set before the view is created. A missing "eventId" key yields 0, and
        // a null item would fail at the first item access in setupViews.
        this.eventId = getArguments().getInt("eventId");
        this.item = JsonBundles.getJsonValue(getArguments(), Item.class);
        setupViews(root);
        return root;
    }

    /**
     * Called when one of the buttons is tapped:
     * <ol>
     * <li> replay_for_fun_button (replay for fun)
     * <li> review_quiz_button (review quiz)
     * </ol>
     */
    @Override
    public void onClick(View v) {
        // Only the two known button ids are handled; clicks from any other view are ignored.
        if (v.getId() == FanskitResourceIds.ViewIds.replay_for_fun_button) {
            Log.v(TAG, "REPLAY FOR FUN PRESSED");
            launchAction("quiz");
        } else if (v.getId() == FanskitResourceIds.ViewIds.review_quiz_button) {
            Log.v(TAG, "REVIEW QUIZ PRESSED");
            launchAction("reviewQuiz");
        }
    }

}
