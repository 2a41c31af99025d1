package com.cyvivex.formula1;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Fragment;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import antistatic.spinnerwheel.AbstractWheel;

import com.cyvivex.fanskit.activities.FansMainActivity;
import com.cyvivex.fanskit.fragments.interactive.GameResultFragment;
import com.cyvivex.fanskit.fragments.interactive.HeadToHeadPredictorUserResultFragment;
import com.cyvivex.fanskit.fragments.interactive.QuizFragment;
import com.cyvivex.fanskit.fragments.interactive.QuizReviewFragment;
import com.cyvivex.fanskit.models.interactive.Choice;
import com.cyvivex.fanskit.models.interactive.Item;
import com.cyvivex.fanskit.models.interactive.ScoringConstants;
import com.cyvivex.fanskit.models.interactive.attempt.Attempt;
import com.cyvivex.fanskit.models.interactive.attempt.AttemptData;
import com.cyvivex.formula1.fragment.interactive.PodiumResultFragment;
import com.socialkit.facebook.session.UiHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Games: hub, quiz with result and review, score, head-to-head and podium predictors, results, challenges. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class GamesTest {

    private static ActivityController<FansMainActivity> controller;

    /** Starts the app, skips the welcome screen, opens "games" from the drawer. */
    private static Activity games() throws Exception {
        Activity activity = AppRun.launch();
        AppRun.run(2500);
        activity.findViewById(R.id.f1_skip_button).performClick();
        controller = Robolectric.buildActivity(FansMainActivity.class, shadowOf(activity).getNextStartedActivity()).setup();
        AppRun.run(3000);
        return drawer(controller.get());
    }

    private static Activity drawer(Activity activity) throws Exception {
        AppRun.drawer(activity, "games");
        AppRun.run(3000);
        return activity;
    }

    /** The hub row of the named game. */
    private static View row(Activity activity, String name) {
        // rows below the screen's fold too
        views(activity.getWindow().getDecorView()).stream().filter(v -> v instanceof ListView).forEach(v -> tall((ListView) v));
        for (View v : views(activity.getWindow().getDecorView())) {
            Object item = v.getParent() instanceof ListView ? ((ListView) v.getParent()).getItemAtPosition(((ListView) v.getParent()).getPositionForView(v)) : null;
            if (item instanceof Item && name.equals(((Item) item).getName())) {
                return v;
            }
        }
        throw new AssertionError(name);
    }

    private static void tap(Activity activity, String name) throws Exception {
        View row = row(activity, name);
        ListView list = (ListView) row.getParent();
        list.performItemClick(row, list.getPositionForView(row), 0);
        AppRun.run(3000);
    }

    private static ListView tall(ListView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 6000);
        return list;
    }

    private static ListView listIn(View view) {
        return (ListView) views(view).stream().filter(v -> v instanceof ListView).findFirst().get();
    }

    private static Fragment screen(Activity activity) {
        return activity.getFragmentManager().findFragmentById(R.id.fe_main_activity_content_layout);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static int textColor(View root, int id) {
        return ((TextView) root.findViewById(id)).getCurrentTextColor();
    }

    /** Waits until the quiz shows the question with the given progress and its choices can be tapped. */
    private static View question(Activity activity, String progress) throws Exception {
        AppRun.until(() -> screen(activity) instanceof QuizFragment && screen(activity).getView() != null
                && progress.equals(text(screen(activity).getView(), R.id.quiz_question_progress_text_view))
                && activity.findViewById(R.id.quiz_choice_button_1).isEnabled() && activity.findViewById(R.id.quiz_choice_button_1).isShown(), 20000);
        assertTrue(activity.findViewById(R.id.quiz_choice_button_1).isEnabled());
        return screen(activity).getView();
    }

    @Test
    public void hubListsCategoriesAndGamesAndHonoursItsRules() throws Exception {
        Activity activity = games();
        assertTrue(AppRun.texts(activity).containsAll(List.of("Race games", "Team duels", "CIRCUIT QUIZ", "PODIUM PREDICTOR", "POINTS PREDICTOR", "TEAM DUELS")));
        // not attempted and not playable: the inactive message
        tap(activity, "Pit Stop Quiz");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.fe_interactive_item_inactive), shadowOf(dialog).getMessage().toString());
    }

    private static List<View> views(View view) {
        List<View> all = new java.util.ArrayList<>(List.of(view));
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            all.addAll(views(((ViewGroup) view).getChildAt(i)));
        }
        return all;
    }

    /** Runs the main looper a task at a time, so animations advance a frame per step, until the screen shows the text. */
    private static boolean shows(Activity activity, String text) throws Exception {
        for (long end = System.currentTimeMillis() + 8000; !AppRun.texts(activity).contains(text) && System.currentTimeMillis() < end; Thread.sleep(1)) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        return AppRun.texts(activity).contains(text);
    }

    @Test
    public void quizScoresColoursPostsAndShowsResultReviewAndSummary() throws Exception {
        Activity activity = games();
        // the quiz opens with "get ready", then the question's number
        View circuitQuiz = row(activity, "Circuit Quiz");
        ListView hub = (ListView) circuitQuiz.getParent();
        hub.performItemClick(circuitQuiz, hub.getPositionForView(circuitQuiz), 0);
        assertTrue(shows(activity, activity.getString(R.string.fe_interactive_question_splash_message_ready)));
        assertTrue(shows(activity, "Question 1"));
        View quiz = question(activity, "1/2");
        assertEquals("66", text(quiz, R.id.quiz_choice_button_4));

        // right answer: green, points from the scoring constants added to the score
        quiz.findViewById(R.id.quiz_choice_button_2).performClick();
        int green = activity.getResources().getColor(R.color.fe_interactive_quiz_correct_answer);
        int red = activity.getResources().getColor(R.color.fe_interactive_quiz_wrong_answer);
        assertEquals(green, textColor(quiz, R.id.quiz_choice_button_2));
        String score = text(quiz, R.id.quiz_score_text_view);
        assertTrue(Integer.parseInt(score) > 50 && Integer.parseInt(score) <= 150);
        assertEquals(String.format(activity.getString(R.string.fe_interactive_question_points_title), Integer.parseInt(score)),
                text(quiz, R.id.question_points_text_view));

        // wrong answer: red, and the right one shown green (the item says so)
        quiz = question(activity, "2/2");
        quiz.findViewById(R.id.quiz_choice_button_1).performClick();
        assertEquals(red, textColor(quiz, R.id.quiz_choice_button_1));
        assertEquals(green, textColor(quiz, R.id.quiz_choice_button_2));
        assertEquals(score, text(quiz, R.id.quiz_score_text_view));

        // the attempt is posted; the result comes from the stand-in's scoring of it
        AppRun.until(() -> activity.findViewById(R.id.review_quiz_button) != null, 10000);
        View result = activity.getWindow().getDecorView();
        assertEquals(score, text(result, R.id.your_score_text_view));
        // the best runs over every account that played (the stand-in is shared by the tests)
        assertTrue(Integer.parseInt(text(result, R.id.best_score_text_view)) >= Integer.parseInt(score));

        // review: one page per question, the right choice green, the user's wrong one red
        result.findViewById(R.id.review_quiz_button).performClick();
        AppRun.run(2000);
        QuizReviewFragment review = (QuizReviewFragment) screen(activity);
        ViewPager pager = (ViewPager) review.getView().findViewById(R.id.quiz_review_view_pager);
        assertEquals(2, pager.getAdapter().getCount());
        View page = ((android.support.v13.app.FragmentPagerAdapter) pager.getAdapter()).getItem(1).getView();
        assertEquals("Which turn is the hairpin?", text(page, R.id.question_query_text_view));
        assertEquals(red, textColor(page, R.id.quiz_choice_button_1));
        assertEquals(green, textColor(page, R.id.quiz_choice_button_2));

        // the hub shows the summary: rank, best score, time
        drawer(activity);
        View row = row(activity, "Circuit Quiz");
        assertTrue(Integer.parseInt(text(row, R.id.rank_text_view)) >= 1);
        assertEquals(score, text(row, R.id.best_score_text_view));
        assertTrue(text(row, R.id.time_text_view).length() > 0);
    }

    @Test
    public void quizProgressIsSavedAndResumedAndReplayForFunOpensTheQuiz() throws Exception {
        Activity activity = games();
        tap(activity, "Circuit Quiz");
        question(activity, "1/2").findViewById(R.id.quiz_choice_button_2).performClick();
        String score = text(screen(activity).getView(), R.id.quiz_score_text_view);

        // leaving saves the progress; coming back resumes at question 2 with the score
        drawer(activity);
        tap(activity, "Circuit Quiz");
        View quiz = question(activity, "2/2");
        assertEquals(score, text(quiz, R.id.quiz_score_text_view));
        // leaving the app and coming back keeps the running score
        controller.pause().stop().restart().start().resume();
        AppRun.run(2000);
        quiz.findViewById(R.id.quiz_choice_button_2).performClick();
        int total = Integer.parseInt(text(quiz, R.id.quiz_score_text_view));
        assertEquals(String.format(activity.getString(R.string.fe_interactive_question_points_title), total - Integer.parseInt(score)),
                text(quiz, R.id.question_points_text_view));
        AppRun.until(() -> activity.findViewById(R.id.replay_for_fun_button) != null, 20000);
        assertTrue(Integer.parseInt(text(activity.getWindow().getDecorView(), R.id.your_score_text_view)) > Integer.parseInt(score));

        // the quiz is playable for fun: replay opens it again at question 1
        activity.findViewById(R.id.replay_for_fun_button).performClick();
        question(activity, "1/2");

        // a push naming the game with "show_result": the hub opens the result, not the game
        Bundle push = new Bundle();
        push.putString("type", "alert");
        push.putString("title", "Quiz results are in");
        push.putString("a", "{\"t\":\"games\",\"e\":{\"category_id\":1,\"game_id\":1,\"show_result\":true}}");
        Robolectric.buildService(GcmIntentService.class, new Intent(activity, GcmIntentService.class).putExtras(push)).create().startCommand(0, 1);
        AppRun.run(1000);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRun.until(() -> activity.findViewById(R.id.replay_for_fun_button) != null, 8000);
        assertTrue(screen(activity) instanceof GameResultFragment);
        // back on the hub, the playable quiz opens the quiz again, not its result
        activity.getFragmentManager().popBackStackImmediate();
        AppRun.run(2000);
        tap(activity, "Circuit Quiz");
        assertTrue(screen(activity) instanceof QuizFragment);
    }

    @Test
    public void scoringFollowsTheItemsConstantsAndRightAnswers() throws Exception {
        // the served quiz: base 50, bonus 100 halving every 10 s; each answered question scores against its right answer
        AppRun.launch();
        try (java.io.Reader in = new java.io.InputStreamReader(new java.net.URL(AppRun.backend().url() + "/api/events/1/game_items/1").openStream())) {
            Item quiz = new com.google.gson.Gson().fromJson(in, Item.class);
            ScoringConstants scoring = quiz.getScoringConstants();
            assertEquals(List.of(150, 100, 75, 50), List.of(scoring.calculatedScore(0), scoring.calculatedScore(10), scoring.calculatedScore(20), scoring.calculatedScore(180)));
            Attempt attempt = new Attempt(quiz);
            attempt.setUserAnswer(1112, 10, 0, 0);
            assertEquals(100, new AttemptData(quiz, null, attempt).getScore());
            attempt.setUserAnswer(1211, 1, 1, 0);
            assertEquals(100, new AttemptData(quiz, null, attempt).getScore());
            attempt.setUserAnswer(1212, 20, 1, 0);
            assertEquals(175, new AttemptData(quiz, null, attempt).getScore());
            // questions after the first unanswered one add nothing
            attempt.setUserAnswer(1112, 0, 0, 0);
            assertEquals(0, new AttemptData(quiz, null, attempt).getScore());
        }
    }

    @Test
    public void scorePredictorSendsWheelsAndPeriodAndShowsTheResult() throws Exception {
        Activity activity = games();
        tap(activity, "Points Predictor");
        View view = screen(activity).getView();
        View redFlag = view.findViewById(R.id.shootout_choice_layout);
        assertFalse(redFlag.isEnabled());
        assertEquals(activity.getResources().getInteger(R.integer.fe_interactive_score_predictor_disabled_choice_alpha) / 100f, redFlag.getAlpha(), 0.001);
        assertTrue(view.findViewById(R.id.overtime_choice_layout).isEnabled());

        ((AbstractWheel) view.findViewById(R.id.home_score_wheel)).setCurrentItem(25);
        ((AbstractWheel) view.findViewById(R.id.away_score_wheel)).setCurrentItem(18);
        view.findViewById(R.id.overtime_choice_layout).performClick();
        view.findViewById(R.id.send_button).performClick();
        AppRun.run(3000);
        List<String> texts = AppRun.texts(activity);
        assertTrue(texts.toString(), texts.containsAll(List.of("Points Predictor Results", "SAR 18 - SRO 25", "Wet", "18 laps", "Lap 40")));

        // the hub shows the prediction; an attempted predictor opens its result
        drawer(activity);
        assertEquals("25", text(row(activity, "Points Predictor"), R.id.users_home_team_prediction_text_view));
        assertEquals("18", text(row(activity, "Points Predictor"), R.id.users_away_team_prediction_text_view));
        tap(activity, "Points Predictor");
        assertTrue(AppRun.texts(activity).contains("Points Predictor Results"));
    }

    @Test
    public void headToHeadSnapsSendsAndShowsResults() throws Exception {
        Activity activity = games();
        tap(activity, "Team Duels");
        ListView rows = tall((ListView) activity.findViewById(R.id.prediction_list_view));
        assertEquals(3, rows.getChildCount());
        int[][] snaps = {{80, 100}, {75, 50}, {24, 0}};
        for (int i = 0; i < snaps.length; i++) {
            SeekBar bar = (SeekBar) rows.getChildAt(i).findViewById(R.id.prediction_seek_bar);
            assertEquals(50, bar.getProgress());
            bar.setProgress(snaps[i][0]);
            shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
            assertEquals(snaps[i][1], bar.getProgress());
        }
        // rebound rows keep the snapped choices on their sliders
        ((android.widget.BaseAdapter) rows.getAdapter()).notifyDataSetChanged();
        tall(rows);
        for (int i = 0; i < snaps.length; i++) {
            assertEquals(snaps[i][1], ((SeekBar) rows.getChildAt(i).findViewById(R.id.prediction_seek_bar)).getProgress());
        }
        AppRun.run(1000); // the thumb: the team's icon over the stock thumb
        assertTrue(((SeekBar) rows.getChildAt(0).findViewById(R.id.prediction_seek_bar)).getThumb() instanceof BitmapDrawable);
        // home for qualifying (right), a tie for the race and away for the fastest lap (wrong)
        activity.findViewById(R.id.send_button).performClick();
        AppRun.run(3000);
        assertTrue(AppRun.texts(activity).containsAll(List.of("Team Duels Results",
                activity.getString(R.string.fe_interactive_predictor_final_result_label).toUpperCase(), "Qualifying", "Race", "Fastest lap")));

        // the user's row opens the user's result
        activity.findViewById(R.id.action_button).performClick();
        AppRun.run(2000);
        assertTrue(screen(activity) instanceof HeadToHeadPredictorUserResultFragment);

        drawer(activity);
        View row = row(activity, "Team Duels");
        assertEquals("1", text(row, R.id.users_correct_predictions_text_view));
        assertEquals("3", text(row, R.id.users_total_predictions_text_view));
    }

    @Test
    @Config(qualifiers = "w320dp-h320dp") // a short screen: the driver list scrolls
    public void podiumPredictorPicksDistinctDriversPostsAndShowsResult() throws Exception {
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().setInTouchMode(true); // the touch mode a user's taps leave
        Activity activity = games();
        // a start a few seconds ahead: when its countdown runs out on screen, the game is open for play
        com.google.gson.JsonObject start = AppRun.backend().seed().getAsJsonArray("game_items").get(1).getAsJsonObject()
                .getAsJsonObject("status").getAsJsonObject("activation_period").getAsJsonObject("start_condition");
        start.add("values", com.google.gson.JsonParser.parseString("{\"time\":\"" + java.time.Instant.now().plusSeconds(15).truncatedTo(java.time.temporal.ChronoUnit.SECONDS) + "\"}"));
        try {
            tap(activity, "Podium Predictor");
        } finally {
            start.remove("values");
        }
        assertTrue(text(screen(activity).getView(), R.id.f1_remaining_time).startsWith("Game Starts in"));
        AppRun.until(() -> text(screen(activity).getView(), R.id.f1_remaining_time).startsWith("Game Closes in"), 20000);
        assertTrue(text(screen(activity).getView(), R.id.f1_remaining_time).startsWith("Game Closes in"));
        pick(activity, "Lewis Argento", "Carlo Veloce", "Luis Ardente");
        assertTrue(screen(activity).getView().findViewById(R.id.f1_submit_podium_button).isEnabled());
        screen(activity).getView().findViewById(R.id.f1_submit_podium_button).performClick();
        AppRun.run(4000);

        // the posted pick comes back as the user's row; race result and most popular around it
        assertTrue(screen(activity) instanceof PodiumResultFragment);
        List<String> texts = AppRun.texts(activity);
        assertEquals(List.of("Race results", "Carlo Veloce", "Lewis Argento", "Luis Ardente"), texts.subList(0, 4));
        assertEquals(List.of("Lewis Argento", "Carlo Veloce", "Luis Ardente"), texts.subList(5, 8));

        // logged out: the login footer; signed in, the result with the friend's pick on the same screen, then the hub's podium summary
        UiHelper.setStandInLogin(true, "30001", "Game Fan");
        ListView list = tall(listIn(screen(activity).getView()));
        assertEquals(View.VISIBLE, list.findViewById(R.id.facebook_login_button).getVisibility());
        list.findViewById(R.id.facebook_login_button).performClick();
        AppRun.run(4000);
        assertEquals(View.GONE, list.findViewById(R.id.facebook_login_button).getVisibility());
        list = tall(listIn(screen(activity).getView()));
        texts = AppRun.texts(list);
        assertEquals(List.of("Ana Silva", "Lewis Argento", "Carlo Veloce", "Luis Ardente"),
                texts.subList(texts.indexOf(activity.getString(R.string.fe_friends_prediction)) + 1, texts.indexOf(activity.getString(R.string.fe_challenge_friends))));
        Button challenge = (Button) list.findViewById(R.id.challenge_button);
        challenge.performClick();
        AppRun.run(2000);
        assertEquals(View.GONE, challenge.getVisibility());
        assertEquals(View.VISIBLE, ((View) challenge.getParent()).findViewById(R.id.challenged_text_view).getVisibility());
        drawer(activity);
        assertEquals("Lewis Argento", text(row(activity, "Podium Predictor").findViewById(R.id.users_prediction_layout), R.id.f1_driver_name));
    }

    /** Picks the drivers slot by slot; drivers picked for the other slots can't be picked again, nor sent before all are picked. */
    private static void pick(Activity activity, String... picks) throws Exception {
        int[] slots = {R.id.f1_podium_first_driver, R.id.f1_podium_second_driver, R.id.f1_podium_third_driver};
        for (int slot = 0; slot < 3; slot++) {
            assertFalse(screen(activity).getView().findViewById(R.id.f1_submit_podium_button).isEnabled());
            screen(activity).getView().findViewById(slots[slot]).performClick();
            AppRun.run(1500);
            ListView drivers = listIn(screen(activity).getView());
            drivers.setSelection(2); // scrolled: the separator is the top row
            AppRun.run(100);
            for (int i = 0; i < drivers.getCount(); i++) {
                Choice driver = (Choice) drivers.getItemAtPosition(i);
                assertEquals(driver != null && !List.of(picks).subList(0, slot).contains(driver.getLabel()), drivers.getAdapter().isEnabled(i));
                if (driver != null && driver.getLabel().equals(picks[slot])) {
                    drivers.performItemClick(null, i, driver.getId());
                    break;
                }
            }
            AppRun.run(1500);
            assertEquals(picks[slot], text(screen(activity).getView().findViewById(slots[slot]), R.id.f1_driver_name));
        }
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp") // a phone's height: the result's banner and logos leave the lists room
    public void gameResultOffersLoginThenListsFriendsToChallenge() throws Exception {
        UiHelper.setStandInLogin(true, "30002", "Game Fan");
        Activity activity = games();
        tap(activity, "Points Predictor");
        screen(activity).getView().findViewById(R.id.send_button).performClick();
        AppRun.run(3000);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.facebook_login_button).getVisibility());
        activity.findViewById(R.id.facebook_login_button).performClick();
        AppRun.run(4000);

        // signed in with a linked account: the friends list, and a challenge sent from it
        assertEquals(View.GONE, activity.findViewById(R.id.facebook_login_button).getVisibility());
        ListView friends = (ListView) activity.findViewById(R.id.friends_list_view);
        assertTrue(AppRun.texts(friends).contains("Ana Silva"));
        Button challenge = (Button) friends.findViewById(R.id.challenge_button);
        challenge.performClick();
        AppRun.run(2000);
        assertEquals(View.GONE, challenge.getVisibility());
        assertEquals(View.VISIBLE, friends.findViewById(R.id.challenged_text_view).getVisibility());
        // the stand-in keeps the challenge: the friend shows as challenged when the result is opened again
        drawer(activity);
        tap(activity, "Points Predictor");
        assertEquals(View.GONE, activity.findViewById(R.id.friends_list_view).findViewById(R.id.challenge_button).getVisibility());
    }
}
