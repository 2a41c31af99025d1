/*
 * Lets the user page through the questions of a completed quiz. onCreateContentView reads the
 * question array and the users result from the arguments, then setupPager installs a
 * QuestionPagerAdapter and links a circle page indicator to the pager. The adapter builds every
 * page up front in its constructor, one QuizReviewQuestionFragment per question, each with its own
 * argument bundle. Both fields must be assigned before setupPager, because the adapter sizes its
 * array from the question count when it is constructed.
 */
package com.cyvivex.fanskit.fragments.interactive;

import android.app.Fragment;
import android.os.Bundle;
import android.support.v13.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cyvivex.fanskit.FanskitResourceIds;
import com.cyvivex.fanskit.fragments.ContainerFragment;
import com.cyvivex.fanskit.models.interactive.Answer;
import com.cyvivex.fanskit.models.interactive.Question;
import com.cyvivex.fanskit.models.interactive.usersresult.UsersResult;
import com.cyvivex.fanskit.util.JsonBundles;
import com.viewpagerindicator.CirclePageIndicator;

/**
 * A fragment responsible for allowing a user to review a quiz they completed.
 *
 */
public class QuizReviewFragment extends ContainerFragment {

    @SuppressWarnings("unused")
    private static final String TAG = QuizReviewFragment.class.getSimpleName();
    private Question[] questions;
    private UsersResult usersResult;

    private void setupPager(View root) {
        ViewPager quizReviewViewPager = (ViewPager)root.findViewById(
                FanskitResourceIds.ViewIds.quiz_review_view_pager);
        CirclePageIndicator pageIndicator = (CirclePageIndicator)root.findViewById(
                FanskitResourceIds.ViewIds.quiz_review_circle_page_indicator);
        quizReviewViewPager.setAdapter(new QuestionPagerAdapter());
        pageIndicator.setViewPager(quizReviewViewPager);
    }

    // Overrides

    /* (non-Javadoc)
     * @see com.cyvivex.fanskit.fragments.ContainerFragment#onCreateContentView(android.view.LayoutInflater, android.view.ViewGroup, android.os.Bundle)
     */
    @Override
    protected View onCreateContentView(LayoutInflater inflater,
                                       ViewGroup container, Bundle savedInstanceState) {
        ViewGroup root = (ViewGroup)inflater.inflate(
                FanskitResourceIds.LayoutIds.fe_fragment_interactive_quiz_review, container, false);

        this.questions = JsonBundles.getJsonValue(getArguments(), Question[].class);
        this.usersResult = JsonBundles.getJsonValue(getArguments(), UsersResult.class);

        setupPager(root);

        return root;
    }

    /**
     * A subclass of {@link android.support.v13.app.FragmentPagerAdapter} tailored to
     * dealing with {@link QuizReviewQuestionFragment} instances.
     */
    private class QuestionPagerAdapter extends FragmentPagerAdapter {

        /**
         * Sized once, when the adapter is created; a null question array gives zero pages rather
         * than an exception.
         */
        private Fragment[] fragments = new Fragment[QuizReviewFragment.this.questions != null ? QuizReviewFragment.this.questions.length : 0];

        private QuestionPagerAdapter() {
            // Pages are managed by this fragment's own fragment manager, the same one
            // getOrCreateFragment is called on.
            super(QuizReviewFragment.this.getFragmentManager());

            Answer[] userQuestionAnswers = null;

            // The users' answers are used only when every link in the chain is present; otherwise
            // every page is built without an Answer.
            if (QuizReviewFragment.this.usersResult != null &&
                QuizReviewFragment.this.usersResult.getQuizUsersResult() != null &&
                QuizReviewFragment.this.usersResult.getQuizUsersResult().getUsersAnswers() != null) {
                userQuestionAnswers = QuizReviewFragment.this.usersResult.getQuizUsersResult().getUsersAnswers();
            }

            for (int i = 0 ; i < fragments.length ; i++) {
                Question question = QuizReviewFragment.this.questions[i];

                Bundle arguments = new Bundle();
                JsonBundles.putJsonValue(arguments, Question.class, question);
                // The page number is 1-based and the count is the full question total, so the
                // third of five questions receives 5 and 3.
                arguments.putInt("numberOfQuestions", fragments.length);
                arguments.putInt("currentQuestionNumber", i + 1);

                // This is a linear search per question, and the first answer whose question id
                // matches wins. When no answer matches, no Answer entry is stored, and the page
                // shows only the correct choice.
                if (userQuestionAnswers != null) {
                    for (Answer answer : userQuestionAnswers) {
                        if (answer.getQuestionId() == question.getId()) {
                            JsonBundles.putJsonValue(arguments, Answer.class, answer);
                            break;
                        }
                    }
                }

                // The fragment tag combines a fixed prefix with the question's id.
                fragments[i] = QuizReviewFragment.this.getOrCreateFragment(
                        "quiz_question_review_fragment" + QuizReviewFragment.this.questions[i].getId(),
                        QuizReviewQuestionFragment.class, arguments);
            }
        }

        /* Returns the review fragment shown at the given page. */
        @Override
        public Fragment getItem(int position) {
            // Returns a prebuilt instance; positions run from 0 to getCount() - 1, one per
            // question.
            return fragments[position];
        }

        /* Returns the number of pages, one per question. */
        @Override
        public int getCount() {
            return fragments.length;
        }

    }

}
