/*
 * Shows the result of a podium prediction as a list: a banner header, a race results row with the
 * correct answers, the signed-in user's row, a most popular row, one podium row for each friend
 * who answered, and one challenge row for each friend entry. buildResultEntries puts these rows
 * together once into the rows cache. The adapter reads that cache on every call, and bindViews
 * clears it and installs a new adapter, so the list is rebuilt from the current item. Each podium
 * row turns its answers into choices through findChoice and shows them in three colored driver
 * frames. A challenge row sends a challenge request and, on success, flips the friend's challenged
 * flag and swaps its button for a label.
 */
package com.cyvivex.formula1.fragment.interactive;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.cyvivex.fanskit.activities.BaseActivity;
import com.cyvivex.fanskit.core.SessionManager;
import com.cyvivex.fanskit.endpoints.ChallengeEndpoints;
import com.cyvivex.fanskit.fragments.interactive.GameResultFragment;
import com.cyvivex.fanskit.models.Style;
import com.cyvivex.fanskit.models.interactive.Answer;
import com.cyvivex.fanskit.models.interactive.Choice;
import com.cyvivex.fanskit.models.interactive.Input;
import com.cyvivex.fanskit.models.interactive.Question;
import com.cyvivex.fanskit.models.interactive.UserResultEntry;
import com.cyvivex.fanskit.models.interactive.result.BestPlayerPredictorResult;
import com.cyvivex.fanskit.models.interactive.result.Result;
import com.cyvivex.fanskit.models.interactive.usersresult.BestPlayersUsersResult;
import com.cyvivex.fanskit.models.interactive.usersresult.UsersResult;
import com.cyvivex.fanskit.network.ImageLoader;
import com.cyvivex.fanskit.network.handling.ActivityRequestTask;
import com.cyvivex.fanskit.network.handling.ApiResponse;
import com.cyvivex.fanskit.util.BitmapUtils;
import com.cyvivex.formula1.R;

public class PodiumResultFragment extends GameResultFragment {

    /**
     * Built on the first adapter call and reused for every later call. bindViews drops it, so
     * the rows are built again from the item it binds (e.g. the one reloaded after sign-in).
     */
    ResultRow[] rows;

    /**
     * These are set in onCreateContentView and cleared in onDestroyView, so they are only valid
     * while the view exists; bindViews uses all three.
     */
    private ListView listView;
    private View headerView;
    private Button facebookButton;

    // Cell types: 0 = podium cell, 1 = challenge friend cell
    protected static final int[] VIEW_TYPES = { 0, 1 };

    /**
     * Serves the cached rows from buildResultEntries. Every method goes through it, so whichever
     * adapter call comes first builds the rows and later calls reuse them.
     */
    private class ResultAdapter extends BaseAdapter {

        public ResultRow getRow(int position) {
            return buildResultEntries()[position];
        }

        @Override
        public int getCount() {
            return buildResultEntries().length;
        }

        @Override
        public Object getItem(int position) {
            return getRow(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getViewTypeCount() {
            return VIEW_TYPES.length;
        }

        @Override
        public int getItemViewType(int position) {
            // The row type doubles as the view type, so it must be 0 or 1 to stay below
            // getViewTypeCount. buildFriendRows only sets 1 on rows that also carry a user.
            return getRow(position).type;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ResultRow row = getRow(position);
            CellHolder holder;
            View view;
            // ListView only hands back a recycled view of the same view type, so the tag read in
            // the else branch is of the holder class created here for that type.
            if (convertView == null) {
                switch (row.type) {
                    case 1: {
                        view = getActivity().getLayoutInflater().inflate(R.layout.f1_cell_challenge_friend, parent, false);
                        holder = new ChallengeFriendHolder(view);
                        break;
                    }
                    default: {
                        view = getActivity().getLayoutInflater().inflate(R.layout.f1_cell_podium_result, parent, false);
                        holder = new PodiumCellHolder(view);
                        break;
                    }
                }
                view.setTag(holder);
            } else {
                view = convertView;
                holder = (CellHolder) view.getTag();
            }
            holder.bindRow(row);
            return view;
        }
    }

    /**
     * Base for both cell kinds: it finds the header and user parts in the cell, and bindRow shows
     * each part only when the row has a title or a user.
     */
    private class CellHolder {
        private HeaderHolder headerHolder;
        private UserHolder userHolder;

        private CellHolder(View view) {
            this.headerHolder = new HeaderHolder(view);
            this.userHolder = new UserHolder(view);
        }

        protected void bindRow(ResultRow row) {
            // Bind header
            if (row.title != null) {
                // The header is hidden first; bindHeader then makes it visible again, since the
                // title is set.
                headerHolder.root.setVisibility(View.GONE);
                headerHolder.bindHeader(row);
            } else {
                headerHolder.root.setVisibility(View.GONE);
            }

            // Bind user
            if (row.user != null) {
                userHolder.userRoot.setVisibility(View.VISIBLE);
                userHolder.bindUser(row.user);
            } else {
                userHolder.userRoot.setVisibility(View.GONE);
            }
        }
    }

    private class HeaderHolder {
        private View root;
        private TextView labelView;

        private HeaderHolder(View view) {
            root = view.findViewById(R.id.f1_podium_header_root);
            labelView = (TextView) view.findViewById(R.id.f1_podium_header_label);
        }

        public void bindHeader(ResultRow row) {
            if (row.title != null) {
                root.setVisibility(View.VISIBLE);
                labelView.setText(row.title);
            } else {
                root.setVisibility(View.GONE);
            }
        }
    }

    private class UserHolder {
        private View userRoot;
        private ImageView iconView;
        private TextView nameView;

        private UserHolder(View cellView) {
            this.userRoot = cellView.findViewById(R.id.f1_interactive_user_root);
            this.iconView = (ImageView) cellView.findViewById(R.id.f1_user_icon);
            this.nameView = (TextView) cellView.findViewById(R.id.f1_user_name);
        }

        /**
         * The recycled icon is reset before loading, so a previous user's photo is not left in
         * place. The photo then loads as a circle framed with the podium stroke width and the user
         * frame color.
         */
        public void bindUser(UserInfo user) {
            iconView.setImageBitmap(null);
            if (user.photo != null) {
                float stroke = getResources().getDimension(R.dimen.f1_podium_driver_stroke);
                int color = getResources().getColor(R.color.f1_podium_user_frame);
                imageLoader.load(user.photo, iconView, ImageLoader.CropMode.CENTER,
                        BitmapUtils.BitmapBorderOptions.createCircular(stroke, color));
            }
            // A null name clears the text left from the row this cell showed before.
            if (user.name != null) {
                nameView.setText(user.name);
            } else {
                nameView.setText(null);
            }
        }
    }

    /**
     * Binds one podium slot: the picture, the name and a colored stroke on the second layer of the
     * frame background.
     */
    private class DriverHolder {

        private ImageView pictureView;
        private FrameLayout frameLayout;
        private TextView nameView;

        private DriverHolder(View root) {
            this.pictureView = (ImageView) root.findViewById(R.id.f1_driver_picture);
            this.frameLayout = ((FrameLayout) root.findViewById(R.id.f1_driver_frame));
            // The frame background shares its state with every inflated copy; mutated so the
            // stroke set below colours only this frame.
            this.frameLayout.getBackground().mutate();
            this.nameView = (TextView) root.findViewById(R.id.f1_driver_name);
        }

        public void bindDriver(Answer answer, int frameColor) {
            // Turns the answer into its choice through the item's questions; when nothing matches,
            // the slot is cleared instead.
            Choice choice = findChoice(answer);
            pictureView.setImageBitmap(null);
            if (choice != null) {
                Style style = choice.getStyle();
                if (style != null) {
                    String url = style.getIcon();
                    if (url != null) {
                        imageLoader.load(url, pictureView, ImageLoader.CropMode.CENTER);
                    }
                }

                if (choice.getLabel() != null) {
                    nameView.setText(choice.getLabel());
                }

                // The second layer of the frame background carries the colored stroke
                LayerDrawable layerDrawable = (LayerDrawable) frameLayout.getBackground();
                // Layer 1 must be a GradientDrawable. Its stroke width comes from the same
                // dimension as the user photo border.
                GradientDrawable strokDrawable = (GradientDrawable) layerDrawable.getDrawable(1);
                int stroke = getResources().getDimensionPixelSize(R.dimen.f1_podium_driver_stroke);
                strokDrawable.setStroke(stroke, frameColor);
            } else {
                clearDriver();
            }
        }

        /**
         * Empties a slot that has no answer. The stroke keeps its width but turns transparent, so
         * the frame shows no color.
         */
        private void clearDriver() {
            pictureView.setImageBitmap(null);
            nameView.setText(null);
            LayerDrawable layerDrawable = (LayerDrawable) frameLayout.getBackground();
            GradientDrawable strokDrawable = (GradientDrawable) layerDrawable.getDrawable(1);
            int stroke = getResources().getDimensionPixelSize(R.dimen.f1_podium_driver_stroke);
            strokDrawable.setStroke(stroke, Color.TRANSPARENT);
        }
    }

    /**
     * Podium cell: binds the row's answers, in order, to the first, second and third driver slots.
     * Colors come by the same index from f1_podium_driver_colors, which needs at least as many
     * entries as slots bound.
     */
    private class PodiumCellHolder extends CellHolder {
        private View rootView;
        private DriverHolder[] driverHolders;

        private PodiumCellHolder(View cellRoot) {
            super(cellRoot);
            this.rootView = cellRoot.findViewById(R.id.f1_podium_result_cell_root);
            int[] driverIds = {R.id.f1_podium_first_driver, R.id.f1_podium_second_driver, R.id.f1_podium_third_driver};
            driverHolders = new DriverHolder[driverIds.length];
            for (int i = 0; i < driverIds.length; i++) {
                driverHolders[i] = new DriverHolder(cellRoot.findViewById(driverIds[i]));
            }
        }

        @Override
        protected void bindRow(ResultRow row) {
            super.bindRow(row);
            // The highlighted row (the most popular one) gets a transparent background and all
            // others get the bordered drawable. Both branches set a background, so a recycled cell
            // does not keep the previous one.
            if (row.highlighted) {
                rootView.setBackgroundResource(android.R.color.transparent);
            } else {
                rootView.setBackgroundResource(R.drawable.fe_layerlist_vertical_borders_unselected);
            }

            int[] colors = getResources().getIntArray(R.array.f1_podium_driver_colors);

            if (row.answers != null) {
                for (int i = 0; i < row.answers.length && i < driverHolders.length; i++) {
                    driverHolders[i].bindDriver(row.answers[i], colors[i]);
                }
            }
            // Slots past the last answer are cleared. For example, two answers give bound 2 and
            // clear only the third slot; null answers give 0 and clear all three.
            int bound = row.answers != null ? Math.min(row.answers.length, driverHolders.length) : 0;
            for (int i = bound; i < driverHolders.length; i++) {
                driverHolders[i].clearDriver();
            }
        }
    }

    /**
     * Challenge cell: shows a challenge button or a challenged label for the row's friend, and
     * sends the challenge when the button is tapped.
     */
    private class ChallengeFriendHolder extends CellHolder {
        private TextView challengedText;
        private Button challengeButton;

        private ChallengeFriendHolder(View cellRoot) {
            super(cellRoot);
            this.challengedText = (TextView) cellRoot.findViewById(R.id.challenged_text_view);
            this.challengeButton = (Button) cellRoot.findViewById(R.id.challenge_button);
        }

        private void bindChallengeState(UserInfo user) {
            if (!user.challenged) {
                challengeButton.setVisibility(View.VISIBLE);
                challengedText.setVisibility(View.GONE);
            } else {
                challengeButton.setVisibility(View.GONE);
                challengedText.setVisibility(View.VISIBLE);
            }
        }

        /**
         * Shows the loading state and posts a challenge for this event, this item and the friend's
         * id; the reply is handled in deliver.
         */
        private void challengeFriend(final UserInfo user) {
            setLoadingVisible(true);
            executeRequest(
                    ChallengeEndpoints.createChallenge(eventId, item.getId(), user.id),
                    new ActivityRequestTask(PodiumResultFragment.this) {
                        @Override
                        public void deliver(ApiResponse response) {
                            // Nothing is handled once the fragment is detached, since getActivity
                            // and the views can no longer be used then.
                            if (isAdded()) {
                                if (response.isSuccessful()) {
                                    // This UserInfo is the one held by the cached rows, so the
                                    // challenged state survives scrolling and row rebinding.
                                    user.challenged = true;
                                    bindChallengeState(user);
                                } else {
                                    ((BaseActivity) getActivity()).handleApiError(response);
                                }
                                // Loading is hidden after success and after an error alike.
                                setLoadingVisible(false);
                            }
                        }
                    }
            );
        }

        @Override
        protected void bindRow(final ResultRow row) {
            super.bindRow(row);

            // Only type 1 rows reach this holder, and those always carry a user (see
            // buildFriendRows), so row.user is not null here. The click listener is attached only
            // while the friend is not challenged, because the button is hidden otherwise.
            bindChallengeState(row.user);

            // Bind listeners
            if (!row.user.challenged) {
                challengeButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        challengeFriend(row.user);
                    }
                });
            }
        }
    }

    /**
     * One list entry. type picks the cell (0 podium, 1 challenge), a non-null title shows the
     * header, answers fill up to three driver slots, and highlighted drops the cell border.
     */
    private class ResultRow {
        private int type;
        private String title;
        private Answer[] answers;
        private UserInfo user;
        private boolean highlighted = false;
    }

    /**
     * A friend shown in a row. id is sent with a challenge, and challenged is set once a challenge
     * succeeds.
     */
    private class UserInfo {
        private int id;
        private String photo;
        private String name;
        private boolean challenged = false;
    }

    /**
     * Walks three levels by id: first the question matching the answer's question id, then that
     * question's input matching its input id, then that input's choice matching its choice id. The
     * first match at each level wins. Null comes back as soon as any level has no array or no
     * match.
     */
    private Choice findChoice(Answer answer) {
        if (item.getQuestions() != null) {
            Question question = null;
            for (Question search: item.getQuestions()) {
                if (search.getId() == answer.getQuestionId()) {
                    question = search;
                    break;
                }
            }
            Input input = null;
            if (question != null && question.getInputs() != null) {
                for (Input search: question.getInputs()) {
                    if (search.getId() == answer.getInputId()) {
                        input = search;
                        break;
                    }
                }
            }
            if (input != null && input.getChoices() != null) {
                for (Choice choice: input.getChoices()) {
                    if (choice.getId() == answer.getChoiceId()) {
                        return choice;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Builds the rows once into the cache and returns the cache afterwards. Order: race results,
     * user, most popular, the friend podium rows with answers, then a challenge row for every
     * friend entry.
     */
    private ResultRow[] buildResultEntries() {
        if (rows != null) {
            return rows;
        } else {
            ResultRow[] answerRows = getRowsWithAnswers();
            ResultRow[] resultRows = buildFriendRows();
            // For example, four friend entries with two of them answered give 3 + 2 + 4 = 9 rows:
            // podium rows at 3 and 4, and challenge rows at 5 to 8.
            int rowCount = 3 + answerRows.length + resultRows.length;
            this.rows = new ResultRow[rowCount];
            this.rows[0] = showResultFragment();
            this.rows[1] = buildUserRow();
            this.rows[2] = buildPopularRow();
            int i = 3;
            for (ResultRow row: answerRows) {
                this.rows[i++] = row;
            }
            for (ResultRow row: resultRows) {
                // This is true only for the first challenge row (i == 5 in the example above). Its
                // title replaces the friends prediction title set by buildFriendRows.
                if (i == rowCount - resultRows.length) {
                    row.title = getString(R.string.fe_challenge_friends);
                }
                this.rows[i++] = row;
            }
            return rows;
        }
    }

    /**
     * Calls buildFriendRows again, so these rows are separate objects from the challenge rows. The
     * first pass counts and the second fills, so the array is sized exactly to the rows with
     * answers.
     */
    private ResultRow[] getRowsWithAnswers() {
        ResultRow[] rows = buildFriendRows();
        int count = 0;
        for (ResultRow row: rows) {
            if (row.answers != null) {
                count++;
            }
        }

        ResultRow[] res = new ResultRow[count];
        int i = 0;
        for (ResultRow row: rows) {
            if (row.answers != null) {
                // These rows become podium cells. They keep the friend's user and, for entry 0,
                // the friends prediction title.
                row.type = 0; // podium cell
                res[i++] = row;
            }
        }
        return res;
    }

    /**
     * Returns one row per friend entry in the same order, or an empty array when the item or its
     * entries are missing. A non-null entry gives a challenge row with the friend's answers and
     * user. A null entry gives an empty type 0 row with no user and no answers.
     */
    private ResultRow[] buildFriendRows() {
        if (item != null) {
            UserResultEntry[] entries = item.getFacebookFriendsResults();
            if (entries != null) {
                ResultRow[] rows = new ResultRow[entries.length];
                for (int i = 0; i < entries.length; i++) {
                    ResultRow row;
                    UserResultEntry entry = entries[i];
                    if (entry != null) {
                        row = buildMostPopularEntry(entry.getUsersResult());
                        // Only the row from entry 0 gets this title, so it heads the friends
                        // section.
                        if (i == 0) {
                            row.title = getString(R.string.fe_friends_prediction);
                        }

                        row.type = 1; // challenge friend cell
                        UserInfo user = new UserInfo();
                        user.id = entry.getId();
                        user.photo = entry.getPhoto();
                        user.name = entry.getName();
                        user.challenged = entry.isChallenged();
                        row.user = user;
                    } else {
                        row = new ResultRow();
                    }
                    rows[i] = row;
                }
                return rows;
            }
        }
        return new ResultRow[0];
    }

    /**
     * Race results row with the correct answers from the item's result. If any link in that chain
     * is null, the row has no answers and all its slots are cleared.
     */
    private ResultRow showResultFragment() {
        ResultRow row = new ResultRow();
        row.type = 0;
        row.title = getString(R.string.fe_race_results);
        if (item != null) {
            Result result = item.getResult();
            if (result != null) {
                BestPlayerPredictorResult predictorResult = result.getBestPlayerPredictorResult();
                if (predictorResult != null) {
                    row.answers = predictorResult.getCorrectAnswers();
                }
            }
        }
        return row;
    }

    /**
     * The signed-in user's row. Photo and name come from buildChallengeEntry, which must return an
     * entry; the answers come from the item's own users result. Its type is 0, so no user id is
     * needed.
     */
    private ResultRow buildUserRow() {
        ResultRow row = new ResultRow();
        UserResultEntry entry = buildChallengeEntry();
        row.type = 0;
        UserInfo userInfo = new UserInfo();
        userInfo.photo = entry.getPhoto();
        userInfo.name = entry.getName();
        row.user = userInfo;

        if (item != null) {
            UsersResult result = item.getUsersResult();
            if (result != null) {
                BestPlayersUsersResult predictorResult = result.getBestPlayersUsersResult();
                if (predictorResult != null) {
                    row.answers = predictorResult.getUsersAnswers();
                }
            }
        }
        return row;
    }

    /**
     * Most popular row; it is highlighted, so its cell has no border.
     */
    private ResultRow buildPopularRow() {
        ResultRow row = new ResultRow();
        row.title = getString(R.string.fe_interactive_predictor_most_popular_label);
        row.type = 0;
        row.highlighted = true;

        if (item != null) {
            Result result = item.getResult();
            if (result != null) {
                BestPlayerPredictorResult predictorResult = result.getBestPlayerPredictorResult();
                if (predictorResult != null) {
                    row.answers = predictorResult.getMostPopularAnswers();
                }
            }
        }
        return row;
    }

    /**
     * Wraps the answers from one friend's result. The row is left without answers when the result
     * or its part is missing, which keeps it out of getRowsWithAnswers.
     */
    private ResultRow buildMostPopularEntry(UsersResult result) {
        ResultRow row = new ResultRow();
        if (result != null) {
            BestPlayersUsersResult predictorResult = result.getBestPlayersUsersResult();
            if (predictorResult != null) {
                row.answers = predictorResult.getUsersAnswers();
            }

        }
        return row;
    }

    /**
     * loadArguments runs before anything else reads the item. The header and footer are added
     * here, before bindViews sets the adapter.
     */
    @Override
    protected View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        listView = (ListView) inflater.inflate(R.layout.f1_fragment_podium_result, container, false);
        loadArguments(savedInstanceState);
        headerView = inflater.inflate(R.layout.f1_layout_podium_header, listView, false);
        listView.addHeaderView(headerView);
        View footerView = inflater.inflate(R.layout.fe_layout_facebook_login_button, listView, false);
        facebookButton = (Button) footerView.findViewById(R.id.facebook_login_button);
        // Stays hidden until bindViews checks the session.
        facebookButton.setVisibility(View.GONE);
        listView.addFooterView(footerView);
        return listView;
    }

    @Override
    protected void bindViews() {
        // The remaining time view is hidden on this result screen.
        TextView remainingTime = (TextView) listView.findViewById(R.id.f1_remaining_time);
        remainingTime.setVisibility(View.GONE);

        // Loads the first banner of the first question into the header image. A missing link
        // anywhere in that chain leaves the image untouched.
        if (headerView != null && item != null) {
            if (item.getQuestions() != null) {
                Question[] questions = item.getQuestions();
                if (questions.length > 0 && questions[0] != null) {
                    Question question = questions[0];
                    if (question.getStyle() != null) {
                        Style style = question.getStyle();
                        if (style.getBanners() != null) {
                            String[] banners = style.getBanners();
                            if (banners.length > 0 && banners[0] != null) {
                                String url = banners[0];
                                ImageView imageView = (ImageView) headerView.findViewById(R.id.banner_image_view);
                                imageLoader.load(url, imageView);
                            }
                        }
                    }
                }
            }
        }

        // The login footer is only shown to users who are not logged in. Tapping it calls
        // requestAuthorizationIfNeeded.
        if (!SessionManager.getInstance().isLoggedIn()) {
            facebookButton.setVisibility(View.VISIBLE);
            facebookButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    requestAuthorizationIfNeeded();
                }
            });
        } else {
            facebookButton.setVisibility(View.GONE);
        }
        // The rows are rebuilt from the item now bound, through a new adapter.
        rows = null;
        listView.setAdapter(new ResultAdapter());
    }

    @Override
    public void onDestroyView() {
        // Drops the references to the destroyed view hierarchy; onCreateContentView creates new
        // ones if the view is built again.
        this.headerView = null;
        this.facebookButton = null;
        this.listView = null;
        super.onDestroyView();
    }

}
