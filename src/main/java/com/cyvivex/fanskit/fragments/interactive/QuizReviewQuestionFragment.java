/*
 * Renders one page of the quiz review by reusing the live quiz layout in a static form.
 * onCreateContentView reads the question, the optional user answer, the question total and the
 * 1-based page number from the arguments, then bindViews fills the views. Widgets that only matter
 * during play are hidden, and the choice buttons are coloured: the correct choice in the
 * correct-answer colour, and the user's choice in the wrong-answer colour only when it was not
 * correct.
 */
package com.cyvivex.fanskit.fragments.interactive;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyvivex.fanskit.FanskitResourceIds;
import com.cyvivex.fanskit.fragments.BaseFragment;
import com.cyvivex.fanskit.models.interactive.Answer;
import com.cyvivex.fanskit.models.interactive.Choice;
import com.cyvivex.fanskit.models.interactive.Question;
import com.cyvivex.fanskit.util.JsonBundles;
import com.filippudak.progresspieview.ProgressPieView;

/**
 * A fragment responsible for rendering the user's answer
 * for a given quiz question, as one page of the quiz review.
 * The correct choice is marked as correct and a wrong choice
 * the user selected is marked as wrong.
 *
 */
public class QuizReviewQuestionFragment extends BaseFragment {

    private static final String TAG = QuizReviewQuestionFragment.class.getSimpleName();

    // "Show question" page states:
    private Question question;
    private Answer answer;
    private int totalQuestions;
    private int questionNumber;

    private void bindViews(View root) {
        LinearLayout questionLayout = (LinearLayout)root.findViewById(FanskitResourceIds.ViewIds.quiz_question_layout);
        ImageView playerPhoto = (ImageView)root.findViewById(FanskitResourceIds.ViewIds.player_photo_image_view);
        ProgressPieView timerView = (ProgressPieView)root.findViewById(FanskitResourceIds.ViewIds.quiz_timer_progress_pie_view);

        TextView progressText = (TextView)root.findViewById(FanskitResourceIds.ViewIds.quiz_question_progress_text_view);
        TextView scoreText = (TextView)root.findViewById(FanskitResourceIds.ViewIds.quiz_score_text_view);
        TextView pointsText = (TextView)root.findViewById(FanskitResourceIds.ViewIds.question_points_text_view);
        TextView queryText = (TextView)root.findViewById(FanskitResourceIds.ViewIds.question_query_text_view);


        Button[] choiceButtons = new Button[] {
            (Button) root.findViewById(FanskitResourceIds.ViewIds.quiz_choice_button_1),
            (Button) root.findViewById(FanskitResourceIds.ViewIds.quiz_choice_button_2),
            (Button) root.findViewById(FanskitResourceIds.ViewIds.quiz_choice_button_3),
            (Button) root.findViewById(FanskitResourceIds.ViewIds.quiz_choice_button_4)
        };

        // The question layout is made visible explicitly, since no animation brings it in here as
        // it does during live play.
        questionLayout.setVisibility(View.VISIBLE);
        // The photo, timer, score and points views belong to live play and are removed from the
        // layout for review.
        playerPhoto.setVisibility(View.GONE);
        timerView.setVisibility(View.GONE);
        scoreText.setVisibility(View.GONE);
        pointsText.setVisibility(View.GONE);

        // Gives, for example, "3/5" for the third of five questions.
        progressText.setText(String.format("%d/%d", questionNumber, totalQuestions));

        // Align the question number text view and center it.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                getResources().getDimensionPixelSize(FanskitResourceIds.DimenIds.fe_interactive_quiz_score_circle_size),
                getResources().getDimensionPixelSize(FanskitResourceIds.DimenIds.fe_interactive_quiz_score_circle_size));
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        progressText.setLayoutParams(params);

        // Stick the choices into the choice buttons
        if (question != null) {
            queryText.setText(question.getQuery());

            // Only the first input's choices are shown, and the checks guard against a question
            // with no inputs or no choice list.
            if (question.getInputs() != null &&
                question.getInputs().length > 0 &&
                question.getInputs()[0].getChoices() != null) {
                // The loop stops at whichever is shorter, the four buttons or the choices. With
                // two choices, buttons three and four keep their layout text; with six choices,
                // only the first four appear.
                for (int i = 0 ; i < choiceButtons.length && i < question.getInputs()[0].getChoices().length ; i++) {
                    Choice choice = question.getInputs()[0].getChoices()[i];
                    Button choiceButton = choiceButtons[i];
                    choiceButton.setText(choice.getLabel());

                    // The correct check comes first, so a user who picked the right answer sees it
                    // only in the correct colour. If the user picked id 12 and id 7 is correct,
                    // button 7 turns the correct colour and button 12 the wrong colour; all other
                    // buttons keep their default colour.
                    if (choice.isCorrectChoice()) {
                        choiceButton.setTextColor(getResources().getColor(FanskitResourceIds.ColorRes.fe_interactive_quiz_correct_answer));
                    } else if (answer != null && answer.getChoiceId() == choice.getId()) {
                        choiceButton.setTextColor(getResources().getColor(FanskitResourceIds.ColorRes.fe_interactive_quiz_wrong_answer));
                    }
                }
            }
        }
    }

    // Overrides

    /* (non-Javadoc)
     * @see com.cyvivex.fanskit.fragments.BaseFragment#onCreateContentView(android.view.LayoutInflater, android.view.ViewGroup, android.os.Bundle)
     */
    @Override
    protected View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewGroup root = (ViewGroup)inflater.inflate(
                FanskitResourceIds.LayoutIds.fe_fragment_interactive_quiz, container, false);

        Bundle arguments = getArguments();

        // The answer is absent when no user answer matched this question, so bindViews checks it
        // for null before comparing choice ids.
        this.question = JsonBundles.getJsonValue(arguments, Question.class);
        this.answer = JsonBundles.getJsonValue(arguments, Answer.class);
        // Bundle.getInt returns 0 for a missing key, which would show as "0/0" in the progress
        // text.
        this.totalQuestions = arguments.getInt("numberOfQuestions");
        this.questionNumber = arguments.getInt("currentQuestionNumber");

        bindViews(root);

        return root;
    }

}
