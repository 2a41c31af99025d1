package com.cyvivex.fanskit.fragments.interactive;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TextView;

import com.cyvivex.fanskit.FanskitResourceIds;
import com.cyvivex.fanskit.core.SessionManager;
import com.cyvivex.fanskit.models.interactive.Choice;
import com.cyvivex.fanskit.models.interactive.Input;
import com.cyvivex.fanskit.models.interactive.Question;
import com.cyvivex.fanskit.models.interactive.ScoringConstants;
import com.cyvivex.fanskit.models.interactive.attempt.AttemptData;
import com.cyvivex.fanskit.models.interactive.attempt.AttemptDataHelper;
import com.cyvivex.fanskit.network.ImageLoader;
import com.cyvivex.fanskit.util.BitmapUtils;
import com.filippudak.progresspieview.ProgressPieView;

/**
 * A fragment responsible for rendering a quiz.
 * <pre>
 * -------------------------
 * |  Actual quiz question |
 * |      Queried text?    |
 * |                       |
 * |                       |
 * |                       |
 * |   [Selectables]       |
 * -------------------------
 * </pre>
 *
 */
public class QuizFragment extends BaseGameItemFragment implements View.OnClickListener {

    /**
     * Each slot's ordinal is the index into choiceButtons and into the current choices, so the
     * order must match buttons 1 to 4.
     */
    public enum ChoiceSlot {
        CHOICE_1, CHOICE_2, CHOICE_3, CHOICE_4
    }

    private Question[] questions;
    private Input input;
	private Choice[] choices;

    // "Get Ready" & "Question Splash" page states:
    private TextView questionNumberText;
    private ViewGroup getReadyLayout;

    // "Show question" page states:
    private ViewGroup questionLayout;
    private TextView queryText;
    private TextView scoreText;
    private TextView progressText;
    private TextView pointsText;
    private ProgressPieView timerView;
    private ImageView playerPhoto;
    private TableLayout choicesTable;

    /** The array of 4 choice buttons corresponding to each {@link ChoiceSlot}. */
    private Button[] choiceButtons;

    private ScoringConstants scoring;
    private int score;
    private int questionIndex;
    /**
     * Milliseconds since the current question's timer started, updated on each tick and reset in
     * startTimer; it is passed to scoring in seconds.
     */
    private long elapsedMillis;
    private CountDownTimer timer;
    /**
     * Set only when the countdown finishes, so that a later answer is scored as if the full 180000
     * ms were used.
     */
    private boolean timeExpired;

	private AttemptDataHelper attemptHelper;
	private AttemptData attemptData;

    // Life cycle methods

    /** {@inheritDoc} */
    @Override
    protected View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(FanskitResourceIds.LayoutIds.fe_fragment_interactive_quiz, container, false);
        bindViews(view);
        return view;
    }

    /** {@inheritDoc} */
    @Override
    protected void onGameItemLoaded() {
        int firstQuestionNumber;

        if (!gameInProgress) {
            score = 0;

            super.onGameItemLoaded();

            showMessage(item.getName());

            // Setup the quiz parameters
            scoring = item.getScoringConstants();
            questions = item.getQuestions();

            //Load an Attempt instance
            attemptHelper = new AttemptDataHelper(getActivity(), item);
            attemptData = attemptHelper.loadQuizProgress();

            // Resume a saved, unfinished attempt by restoring its score and starting at the count
            // of answered questions. For example, 3 answered gives index 3, which is the fourth
            // question.
            if (attemptData != null && attemptData.isInProgressAttempt()) {
                //retrieve the score and the current question number so that the
                //proper question is selected
                attempt = attemptData.getAttempt();
                score = attemptData.getScore();
                firstQuestionNumber = attemptData.getTotalAnsweredQuestions();
            } else {
                // No saved attempt, or a finished one, starts from the first question with score
                // 0.
                firstQuestionNumber = 0;
            }

            // Start the quiz
            startQuestion(firstQuestionNumber);

        }
    }

    /** {@inheritDoc} */
    @Override
    public void onClick(View view) {
        if (view.getId() == FanskitResourceIds.ViewIds.quiz_choice_button_1) {
            onChoiceSelected(ChoiceSlot.CHOICE_1.ordinal());
        } else if (view.getId() == FanskitResourceIds.ViewIds.quiz_choice_button_2) {
            onChoiceSelected(ChoiceSlot.CHOICE_2.ordinal());
        } else if (view.getId() == FanskitResourceIds.ViewIds.quiz_choice_button_3) {
            onChoiceSelected(ChoiceSlot.CHOICE_3.ordinal());
        } else if (view.getId() == FanskitResourceIds.ViewIds.quiz_choice_button_4) {
            onChoiceSelected(ChoiceSlot.CHOICE_4.ordinal());
        }
    }

    /** {@inheritDoc} */
    @Override
    public void onPause() {
        super.onPause();

		// attemptHelper is only created in onGameItemLoaded, so nothing is saved before a quiz has been
		// started.
		if(attemptHelper != null) {
			//save quiz progress
			attemptHelper.saveQuizProgress(attempt);

		}

        // Cancel the current timer if one is running.
        if (timer != null) {
            // Stops further ticks, so the pie and elapsedMillis no longer change while paused.
            timer.cancel();
        }
    }

    /**
     * Starts the chain get-ready fade, then the number splash, then the question, then the choices
     * and timer. Each step runs only while the fragment is added; otherwise the views stay hidden
     * and no question appears.
     */
    private void startQuestion(int questionNumber) {
        gameInProgress = true;

        // Start with the question layout hidden but everything else shown. Then animate between one
        // and the other.
        questionLayout.setVisibility(View.INVISIBLE);
        choicesTable.setVisibility(View.INVISIBLE);
        getReadyLayout.setVisibility(View.VISIBLE);

        // Update the score text
        scoreText.setText(String.valueOf(score));

        loadPlayerPhoto();

        // Start the question based on the questionNumber
        questionIndex = questionNumber;
        if (isAdded()) {
            Animation getReadyAnimation = AnimationUtils.loadAnimation(getActivity(), FanskitResourceIds.AnimRes.fe_animation_fade_in_fade_out);
            getReadyAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    getReadyLayout.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    getReadyLayout.setVisibility(View.GONE);
                    //next question
                    showQuestionSplash();
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            getReadyLayout.startAnimation(getReadyAnimation);
        }
    }

    private void bindViews(View view) {
        getReadyLayout = (ViewGroup) view.findViewById(FanskitResourceIds.ViewIds.quiz_get_ready_layout);
        questionLayout = (ViewGroup) view.findViewById(FanskitResourceIds.ViewIds.quiz_question_layout);
        queryText = (TextView) view.findViewById(FanskitResourceIds.ViewIds.question_query_text_view);
        pointsText = (TextView) view.findViewById(FanskitResourceIds.ViewIds.question_points_text_view);
        scoreText = (TextView) view.findViewById(FanskitResourceIds.ViewIds.quiz_score_text_view);
        progressText = (TextView) view.findViewById(FanskitResourceIds.ViewIds.quiz_question_progress_text_view);
        questionNumberText = (TextView) view.findViewById(FanskitResourceIds.ViewIds.quiz_question_number_text_view);
        choicesTable = (TableLayout) view.findViewById(FanskitResourceIds.ViewIds.quiz_choices_table_layout);
        timerView = (ProgressPieView) view.findViewById(FanskitResourceIds.ViewIds.quiz_timer_progress_pie_view);
        playerPhoto = (ImageView) view.findViewById(FanskitResourceIds.ViewIds.player_photo_image_view);

        choiceButtons = new Button[] {
            (Button) view.findViewById(FanskitResourceIds.ViewIds.quiz_choice_button_1),
            (Button) view.findViewById(FanskitResourceIds.ViewIds.quiz_choice_button_2),
            (Button) view.findViewById(FanskitResourceIds.ViewIds.quiz_choice_button_3),
            (Button) view.findViewById(FanskitResourceIds.ViewIds.quiz_choice_button_4)
        };
    }

    /**
     * selectedIndex is a ChoiceSlot ordinal. The buttons are disabled and the timer is cancelled
     * before scoring, so elapsedMillis is fixed at its last tick value.
     */
    private void onChoiceSelected(int selectedIndex) {
        // Disable all the choices so no further answer can be given.
        loadGameQuestions(false);

        // Cancel the current timer when you answer the question.
        if (timer != null) {
            timer.cancel();
        }

        if (choices[selectedIndex].isCorrectChoice()) {
            // IF THE ANSWER IS CORRECT, ADD THE SCORE & MARK IT AS CORRECT
            // calculate and add the score
            int calculatedScore = scoring.calculatedScore((timeExpired ? 180000 : elapsedMillis) / 1000f); // ASSUMING THAT THERE IS MAX TIME OF 3 MINUTES PER QUESTION
            addScore(calculatedScore);
            pointsText.setText(String.format(getResources().getString(FanskitResourceIds.StringIds.fe_interactive_question_points_title), calculatedScore));
            pointsText.setVisibility(View.VISIBLE);
            Animation pointsAnimation = AnimationUtils.loadAnimation(getActivity(), FanskitResourceIds.AnimRes.fe_animation_question_points);
            pointsText.setAnimation(pointsAnimation);
            choiceButtons[selectedIndex].setTextColor(getResources().getColor(FanskitResourceIds.ColorRes.fe_interactive_quiz_correct_answer));
        } else {
            // IF THE ANSWER IS NOT CORRECT, MARK IT AS WRONG
            choiceButtons[selectedIndex].setTextColor(getResources().getColor(FanskitResourceIds.ColorRes.fe_interactive_quiz_wrong_answer));
            // The correct choice is revealed after a wrong answer only when the item status allows
            // it.
            if (item.getStatus().isShowCorrectAnswers()) {
                choiceButtons[findCorrectChoiceIndex()].setTextColor(getResources().getColor(FanskitResourceIds.ColorRes.fe_interactive_quiz_correct_answer));
            }
        }

        // Records the chosen choice id, the seconds taken and the question index on the attempt.
        attempt.setUserAnswer(choices[selectedIndex].getId(), elapsedMillis / 1000f, questionIndex, 0);

        // Advance to the next question.
        advanceQuestion();
    }

    // UTILITY METHODS
    private void loadGameQuestions(boolean enabled) {
        // Loops over the current choices, not all four buttons, so a question must have at most
        // four choices. Buttons beyond the choice count keep their previous state.
        for (int i = 0; i < choices.length; i++) {
            choiceButtons[i].setEnabled(enabled);
        }
    }

    /** Show the splash message announcing the number of the next question. */
    private void showQuestionSplash() {
        // One-based number for display: index 0 shows as question 1.
        final int questionNumber = questionIndex + 1;
        if (isAdded()) {
            Animation questionSplashAnimation = AnimationUtils.loadAnimation(getActivity(), FanskitResourceIds.AnimRes.fe_animation_fade_in_fade_out);
            questionSplashAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    pointsText.setVisibility(View.INVISIBLE);
                    questionLayout.setVisibility(View.INVISIBLE);
                    questionNumberText.setVisibility(View.VISIBLE);
                    questionNumberText.setText(String.format(getResources().getString(FanskitResourceIds.StringIds.fe_interactive_question_custom_splash_message), questionNumber));
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    questionNumberText.setVisibility(View.GONE);
                    //next question
                    showQuestion();
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            questionNumberText.startAnimation(questionSplashAnimation);
        }
    }

    /** Add to the cumulative score. */
    private void addScore(int value) {
        score += value;
        scoreText.setText(String.valueOf(score));
    }

    /**
     * Show the current question. The choices are enabled and the timer is started
     * only after the choices have animated in.
     */
    private void showQuestion() {
        // One-based, so index 2 of 5 questions shows "3/5".
        int questionNumber = questionIndex + 1;
        // Empty the pie before the new question's timer starts.
        timerView.setProgress(0);
        questionLayout.setVisibility(View.VISIBLE);
        queryText.setText(questions[questionIndex].getQuery());
        progressText.setText(String.format("%d/%d", questionNumber, questions.length));

        if (isAdded()) {
            Animation questionAnimation = AnimationUtils.loadAnimation(getActivity(), FanskitResourceIds.AnimRes.fe_animation_fade_in);
            questionAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    choicesTable.setVisibility(View.VISIBLE);
                    populateChoices();                    // Stick the choices into the choice buttons
                    // The choices are filled but kept disabled during the fade-in, so no answer
                    // can be given before the timer starts.
                    loadGameQuestions(false);
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // The timer starts only when the choices are fully shown and tappable.
                    loadGameQuestions(true);
                    startTimer();
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            questionAnimation.setStartOffset(2000);    // After a 2 second delay, animate in the choices and start the timer.
            choicesTable.startAnimation(questionAnimation);
        }
    }

    /**
     * Sticks the choices of the current question into the choice buttons.
     */
    private void populateChoices() {
        // Only the first input of a question supplies the choices.
        input = questions[questionIndex].getInputs()[0];
        choices = input.getChoices();
        for (int i = 0; i < choices.length; i++) {
            choiceButtons[i].setText(choices[i].getLabel());
            choiceButtons[i].setTextColor(getResources().getColor(android.R.color.black));
            choiceButtons[i].setOnClickListener(this);
        }
    }

    /**
     * Returns 0 when no choice is marked correct, so the first button is highlighted in that case.
     */
    private int findCorrectChoiceIndex() {
        for (int i = 0; i < choices.length; i++) {
            if (choices[i].isCorrectChoice()) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Delay the advance a bit to let the user read the "correct answer" text.
     */
    private void advanceQuestion() {
        // Waits 1800 ms after an answer before showing the next splash or ending the quiz.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Advance to the next question or end if there are no more questions.
                if (questionIndex == (questions.length - 1)) {
                    // The user has just finished the last question
                    // If the item is not playable, move to the result page, and don't finish attempt.
                    if (item.getStatus().isPlayable()) {
                        // Set the score to the attemptInstance.
                        attempt.setScore(score);
                        // End this Quiz Game.
                        finishAttempt();
                    } else {
                        showResult();
                    }
                    // Saved progress is removed after the last question in both branches, so a
                    // later start begins at question 1.
                    attemptHelper.removeQuizProgress(item.getId());
                } else {
                    questionIndex++;
                    showQuestionSplash();
                }
            }
        }, 1800);
    }

    private void startTimer() {
        timeExpired = false;
        elapsedMillis = 0;
        timer = new CountDownTimer(180000, 33) {    // Animate the progress bar at 30 fps

            /** {@inheritDoc} */
            @Override
            public void onTick(long millisUntilFinished) {
                // Elapsed time is total minus remaining; 170000 ms remaining gives 10000 ms
                // elapsed.
                elapsedMillis = 180000 - millisUntilFinished;
                // The pie fills as the bonus fraction falls: a fraction of 0.75 draws 0.25 of the
                // pie.
                double progress = 1.0 - scoring.calculatedBonusFraction(elapsedMillis / 1000f);
                timerView.setProgress((float) progress);
            }

            /**
             * Fill the bar when the time expires and remember that it did, so that a late answer
             * is scored with the full time.
             */
            @Override
            public void onFinish() {
                timerView.setProgress(1.0f);
                timeExpired = true;
            }
        };
        timer.start();
    }

    /**
     * Shows the session photo with a white circular border for logged-in users. Otherwise the
     * default profile drawable is cropped to the same circle with the same stroke width.
     */
    private void loadPlayerPhoto() {
        float strokeWidth = getResources().getDimension(FanskitResourceIds.DimenIds.fe_interactive_quiz_profile_stroke_width);

        if (SessionManager.getInstance().isLoggedIn()) {
            String imageUrl = SessionManager.getInstance().getSession().getPhoto();
            BitmapUtils.BitmapBorderOptions options = BitmapUtils.BitmapBorderOptions.createCircular(
                    strokeWidth, Color.WHITE);
            new ImageLoader(connectionManager).load(imageUrl, playerPhoto, ImageLoader.CropMode.CENTER, options);
        } else {            // user is not logged in. Set default profile image.
            Drawable drawable = getResources().getDrawable(FanskitResourceIds.DrawableIds.fe_ic_profile);
            Bitmap bitmap = BitmapUtils.drawableToBitmap(drawable, -1);
            bitmap = BitmapUtils.cropToCircle(bitmap, strokeWidth, Color.WHITE);
            playerPhoto.setImageBitmap(bitmap);
        }
    }

}
