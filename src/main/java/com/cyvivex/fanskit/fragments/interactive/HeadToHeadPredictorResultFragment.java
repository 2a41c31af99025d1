/*
 * Shows a two-column comparison for each input of a game item's first question. The left icon is
 * the final correct answer, or the live answer when there are no correct answers. The right icon
 * is either a given user's answer or the most popular answer. onCreateContentView reads the event
 * id, an optional user entry and the item from the arguments, then bindViews picks the two answer
 * arrays and column headings and hands them to ResultAdapter. Each row matches its answers to the
 * input's choices by choice id, position by position.
 */
package com.cyvivex.fanskit.fragments.interactive;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.cyvivex.fanskit.FanskitResourceIds.LayoutIds;
import com.cyvivex.fanskit.FanskitResourceIds.StringIds;
import com.cyvivex.fanskit.FanskitResourceIds.ViewIds;
import com.cyvivex.fanskit.core.FontManager;
import com.cyvivex.fanskit.fragments.BaseFragment;
import com.cyvivex.fanskit.models.interactive.Answer;
import com.cyvivex.fanskit.models.interactive.Choice;
import com.cyvivex.fanskit.models.interactive.Input;
import com.cyvivex.fanskit.models.interactive.Item;
import com.cyvivex.fanskit.models.interactive.UserResultEntry;
import com.cyvivex.fanskit.models.interactive.result.HeadToHeadPredictorResult;
import com.cyvivex.fanskit.network.ImageLoader;
import com.cyvivex.fanskit.util.JsonBundles;

/**
 * Shows the result of the Head-to-Head Predictor game
 */
public class HeadToHeadPredictorResultFragment extends BaseFragment {
    private static final String TAG = HeadToHeadPredictorResultFragment.class.getSimpleName();
    private int eventId = -1;
    private UserResultEntry userResultEntry;
    private Item item;

    private void bindViews(View root) {
        // The regular font is applied to the whole tree first, so the medium font set on the two
        // headings below is not overwritten.
        FontManager.applyFont(root, FontManager.regularFont);

        TextView leftResultTextView = (TextView) root.findViewById(ViewIds.left_result_title_text_view);
        TextView rightResultTextView = (TextView) root.findViewById(ViewIds.right_result_title_text_view);
        ListView predictorListView = (ListView) root.findViewById(ViewIds.head_to_head_predictor_list_view);

        leftResultTextView.setTypeface(FontManager.mediumFont);
        rightResultTextView.setTypeface(FontManager.mediumFont);

        // Both arrays stay null when the item has no head-to-head result; the adapter then shows
        // no icons but still lists the inputs.
        Answer[] answers = null;
        Answer[] comparisonAnswers = null;

        if (item.getResult() != null && item.getResult().getHeadToHeadPredictorResult() != null) {
            HeadToHeadPredictorResult headToHeadPredictorResult = item.getResult().getHeadToHeadPredictorResult();
            // A non-empty correct answer array marks a final result; a null or empty one falls
            // back to the live answers under the live heading.
            if (headToHeadPredictorResult.getCorrectAnswers() != null && headToHeadPredictorResult.getCorrectAnswers().length > 0) {
                leftResultTextView.setText(getString(StringIds.fe_interactive_predictor_final_result_label).toUpperCase());
                answers = headToHeadPredictorResult.getCorrectAnswers();
            } else {
                leftResultTextView.setText(getString(StringIds.fe_interactive_predictor_live_result_label).toUpperCase());
                answers = headToHeadPredictorResult.getLiveAnswers();
            }

            // The most popular answers fill the right column only when no user entry was passed.
            if (userResultEntry == null) {
                rightResultTextView.setText(getString(StringIds.fe_interactive_predictor_most_popular_label).toUpperCase());
                comparisonAnswers = headToHeadPredictorResult.getMostPopularAnswers();
            }
        }

        // The name heading is set only when the entry has a name. The user's answers replace the
        // comparison only when the entry holds head-to-head answers; otherwise the right column
        // stays empty.
        if (userResultEntry != null) {
            if (userResultEntry.getName() != null) {
                rightResultTextView.setText(userResultEntry.getName().toUpperCase());
            }
            if (userResultEntry.getUsersResult() != null && userResultEntry.getUsersResult().getHeadToHeadPredictorUsersResult() != null) {
                comparisonAnswers = userResultEntry.getUsersResult().getHeadToHeadPredictorUsersResult().getUsersAnswers();
            }
        }

        predictorListView.setAdapter(new ResultAdapter(answers, comparisonAnswers));
    }

    @Override
    public final View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewGroup root = (ViewGroup) inflater.inflate(LayoutIds.fe_fragment_interactive_head_to_head_predictor_result, container, false);
        // Arguments must be present; a missing eventId reads as 0, and the entry and item are read
        // through JsonBundles under their classes.
        eventId = getArguments().getInt("eventId");
        userResultEntry = JsonBundles.getJsonValue(getArguments(), UserResultEntry.class);
        item = JsonBundles.getJsonValue(getArguments(), Item.class);
        // bindViews reads item directly, so the arguments must carry an Item; the user entry may
        // be absent.
        bindViews(root);
        return root;
    }

    /**
     * Adapter for a list of several answers to the Head-to-Head game
     */
    private class ResultAdapter extends BaseAdapter {

        private Answer[] answers;
        private Answer[] comparisonAnswers;
        /**
         * Built with the adapter inside bindViews and shares the fragment's connectionManager for
         * every row's icons.
         */
        private ImageLoader imageLoader = new ImageLoader(connectionManager);

        public ResultAdapter(Answer[] answers, Answer[] comparisonAnswers) {
            this.answers = answers;
            this.comparisonAnswers = comparisonAnswers;
        }

        public Input getInput(int position) {
            // No bounds check here; positions come from getCount, which counts the same inputs
            // array.
            return item.getQuestions()[0].getInputs()[position];
        }

        @Override
        public int getCount() {
            // Returns 0 rows when the item, its questions, a first question or its inputs are
            // missing; otherwise, e.g., a first question with four inputs gives four rows.
            return item == null || item.getQuestions() == null || item.getQuestions().length <= 0
                    || item.getQuestions()[0].getInputs() == null ? 0 : item.getQuestions()[0].getInputs().length;
        }

        @Override
        public Object getItem(int position) {
            return getInput(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            // The holder wraps the cell view to improve performance.
            // By doing this, there will be no need to obtain the actual views
            // from view.findViewById every time a new cell is created.
            ResultViewHolder holder;
            if (view == null) {
                // Inflate a new cell
                LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(
                        Context.LAYOUT_INFLATER_SERVICE);
                view = inflater.inflate(LayoutIds.fe_cell_interactive_head_to_head_prediction, parent, false);
                holder = new ResultViewHolder(view);

                // Store the holder in the view so it can be re-used
                view.setTag(holder);

                FontManager.applyFont(view, FontManager.mediumFont);
            } else {
                // Retrieve the holder from the tag.
                holder = (ResultViewHolder) view.getTag();
            }

            // Answers are matched to inputs by index, and an array that is null or too short
            // yields null. For example, three answers with five inputs leave rows 3 and 4 without
            // a left icon.
            Answer answer = answers != null && position < answers.length ? answers[position] : null;
            Answer comparisonAnswer = comparisonAnswers != null && position < comparisonAnswers.length ? comparisonAnswers[position] : null;
            holder.bind(getInput(position), answer, comparisonAnswer);

            return view;
        }

        private class ResultViewHolder {

            private TextView labelTextView;
            private ImageView leftImageView;
            private ImageView rightImageView;

            public ResultViewHolder(View root) {
                leftImageView = (ImageView) root.findViewById(ViewIds.left_result_image_view);
                rightImageView = (ImageView) root.findViewById(ViewIds.right_result_image_view);
                labelTextView = (TextView) root.findViewById(ViewIds.label_text_view);
            }

            public void bind(Input input, Answer answer, Answer comparisonAnswer) {
                Choice[] choices = input.getChoices();
                Choice mainChoice = null;
                Choice userChoice = null;

                // One pass finds both choices by id; there is no break, so a later choice with the
                // same id wins.
                for (Choice choice : choices) {
                    if (answer != null && choice.getId() == answer.getChoiceId()) {
                        mainChoice = choice;
                    }
                    if (comparisonAnswer != null && choice.getId() == comparisonAnswer.getChoiceId()) {
                        userChoice = choice;
                    }
                }

                // load left image
                if (mainChoice != null && mainChoice.getStyle().getIcon() != null) {
                    imageLoader.load(mainChoice.getStyle().getIcon(), leftImageView);
                } else {
                    leftImageView.setBackgroundDrawable(null);
                }

                // load right image
                if (userChoice != null && userChoice.getStyle().getIcon() != null) {
                    imageLoader.load(userChoice.getStyle().getIcon(), rightImageView);
                } else {
                    rightImageView.setBackgroundDrawable(null);
                }

                // set the description text under the image view
                labelTextView.setText(input.getLabel());
            }
        }
    }
}
