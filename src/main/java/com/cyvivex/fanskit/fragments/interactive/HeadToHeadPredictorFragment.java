/*
 * Lets the user predict, for each input of the game item's first question, a home win, an away win
 * or a tie. Each list row has a slider that snaps to one of three stops. onCreate creates the
 * image loader, and onCreateContentView inflates and binds the views. onGameItemLoaded runs its
 * setup once: it reads the inputs and the three team choices, defaults every answer to a tie,
 * fills the list and shows the banner and team logos. Each released slider writes its choice id
 * into the shared attempt and remembers its stop in the adapter, and the send button finishes the
 * attempt with a score of zero.
 */
package com.cyvivex.fanskit.fragments.interactive;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.cyvivex.fanskit.network.ImageLoader;
import com.cyvivex.fanskit.FanskitResourceIds.DimenIds;
import com.cyvivex.fanskit.FanskitResourceIds.DrawableIds;
import com.cyvivex.fanskit.FanskitResourceIds.LayoutIds;
import com.cyvivex.fanskit.FanskitResourceIds.StringIds;
import com.cyvivex.fanskit.FanskitResourceIds.ViewIds;
import com.cyvivex.fanskit.core.FontManager;
import com.cyvivex.fanskit.models.interactive.Choice;
import com.cyvivex.fanskit.models.interactive.Input;
import com.cyvivex.fanskit.util.BitmapUtils;

import java.util.Arrays;

/**
 * Game item for Head-to-Head Predictor
 */
public class HeadToHeadPredictorFragment extends BaseGameItemFragment implements View.OnClickListener {

    private ImageView bannerImageView;
    private ListView predictionListView;
    private Button sendButton;
    /**
     * Inputs of the item's first question, one list row and one answer position each; set by
     * loadInputs and read by the adapter, which must be built after it.
     */
    private Input[] inputs;
    /**
     * All three are looked up in the first input only, and their ids are used as the answer for
     * every row.
     */
    private Choice homeChoice, awayChoice, tieChoice;
    private TextView awayNameTextView;
    private TextView homeNameTextView;
    private ImageView homeLogoImageView;
    private ImageView awayLogoImageView;
    /**
     * Created in onCreate, so it exists before onGameItemLoaded loads the banner, logos or slider thumbs.
     */
    private ImageLoader imageLoader;
    /**
     * Set once setup in onGameItemLoaded has finished; a later call then skips setup, so the
     * answers and the list are not reset.
     */
    private boolean initialized;

    /**
     * Looks up the views in the freshly inflated layout and makes this fragment the send button's
     * click listener, which routes clicks to onClick.
     */
    private void bindViews(View root) {
        bannerImageView = (ImageView) root.findViewById(ViewIds.banner_image_view);
        predictionListView = (ListView) root.findViewById(ViewIds.prediction_list_view);
        homeLogoImageView = (ImageView) root.findViewById(ViewIds.home_team_logo_image_view);
        awayLogoImageView = (ImageView) root.findViewById(ViewIds.away_team_logo_image_view);
        homeNameTextView = (TextView) root.findViewById(ViewIds.home_team_name_text_view);
        awayNameTextView = (TextView) root.findViewById(ViewIds.away_team_name_text_view);

        sendButton = (Button) root.findViewById(ViewIds.send_button);
        sendButton.setOnClickListener(this);
    }

    private void populateList() {
        // The inflater comes from getActivity(), which is only reached while the fragment is
        // added; when it is not, the list gets no adapter.
        if (isAdded()) {
            PredictionAdapter adapter = new PredictionAdapter(getActivity().getLayoutInflater());
            predictionListView.setAdapter(adapter);
        }
    }

    private void showTeams() {
        // The banner is skipped when the item has no style; logos and names are set only for team
        // choices that were found.
        if (item.getStyle() != null) {
            imageLoader.load(item.getStyle().getBanner(), bannerImageView, ImageLoader.CropMode.TOP);
        }
        if (homeChoice != null) {
            // Show the home team info
            imageLoader.load(homeChoice.getStyle().getIcon(), homeLogoImageView, ImageLoader.CropMode.TOP);
            homeNameTextView.setText(homeChoice.getLabel());
        }
        if (awayChoice != null) {
            // Show the away team info
            imageLoader.load(awayChoice.getStyle().getIcon(), awayLogoImageView, ImageLoader.CropMode.TOP);
            awayNameTextView.setText(awayChoice.getLabel());
        }
    }

    /**
     * Returns the choice with the specified key from the given input field
     * @param inputField the input field containing the choice
     * @param key the key to find in the given input field
     * @return the choice object
     */
    private Choice findChoice(Input inputField, String key) {
        if (inputField == null) {
            throw new IllegalArgumentException("The input field cannot be null");
        }

        // Scans the choices in order and returns the first whose key equals the requested one, so
        // a duplicate key later in the array is never returned.
        for (int i = 0; i < inputField.getChoices().length; i++) {
            Choice choice = inputField.getChoices()[i];
            if (choice.getKey().equals(key)) {
                return inputField.getChoices()[i];
            }
        }

        // A missing key throws instead of returning null, so loadInputs stops if the first input
        // lacks any of the three keys.
        throw new IllegalArgumentException(String.format("Choice with key [%s] was not found in the given input field", key));
    }

    /**
     * Initializes the {@link #inputs} and the team choices and
     * defaults every user answer to a tie
     */
    private void loadInputs() {
        // Only question 0 is read; it must exist and have at least one input, because inputs[0] is
        // used right away.
        inputs = item.getQuestions()[0].getInputs();
        homeChoice = findChoice(inputs[0], "home_team");
        awayChoice = findChoice(inputs[0], "away_team");
        tieChoice = findChoice(inputs[0], "tie");

        // Writes the tie choice id for every position from 0 to inputs.length - 1, e.g. three
        // inputs give positions 0, 1 and 2; a slider release later overwrites one position.
        for (int i = 0; i < inputs.length; i++) {
            // Default answers to a draw
            if (tieChoice != null) {
                attempt.setUserAnswer(tieChoice.getId(), 0, 0, i);
            }
        }
    }

    private void markInitialized() {
        this.initialized = true;
    }

    private void sendPrediction() {
        // The score is stored as zero before finishAttempt, and the answers sent are whatever the
        // tie defaults and the slider releases left in the attempt.
        attempt.setScore(0);
        finishAttempt();
    }

    @Override
    protected View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false, so the view is returned here rather than added to the
        // container.
        View root = inflater.inflate(LayoutIds.fe_fragment_interactive_head_to_head_predictor, container, false);
        bindViews(root);
        showMessage(getResources().getString(StringIds.fe_interactive_prediction_title_label));
        return root;
    }


    @Override
    protected void onGameItemLoaded() {
        // Setup runs only on the first load. Inputs and team choices must exist before the
        // adapter and the team views read them, and the flag is set last.
        if (!initialized) {
            // The base class handler sits inside the guard too, so it does not run on later loads
            // either.
            super.onGameItemLoaded();
            loadInputs();
            populateList();
            showTeams();
            markInitialized();
        }
    }

    @Override
    public void onClick(View v) {
        // Only the send button has this fragment as its listener, and the id check keeps any other
        // view from submitting.
        if (v.getId() == ViewIds.send_button) {
            sendPrediction();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        imageLoader = new ImageLoader(connectionManager);
    }

    /**
     * Inner class that reads the fragment's inputs, team choices and attempt directly, so it must
     * be created after loadInputs.
     */
    private class PredictionAdapter extends BaseAdapter {
        private LayoutInflater layoutInflater;
        /**
         * Holds the last snapped stop for each row (0, 50 or 100). Its length is fixed from
         * inputs.length when the adapter is built, and it lets recycled rows show the right
         * position.
         */
        private final int[] progressByPosition = new int[inputs.length];

        public PredictionAdapter(LayoutInflater layoutInflater) {
            this.layoutInflater = layoutInflater;
            // Every row starts at 50, the middle stop, which matches the tie answer that
            // loadInputs writes.
            Arrays.fill(progressByPosition, 50);
        }

        /**
         * Downloads the thumb image and sets it on the seek bar
         * @param seekBar the seek bar
         * @param choice the choice object
         */
        private void applyThumb(final SeekBar seekBar, Choice choice) {
            // Without an icon the method returns early, and the seek bar keeps whatever thumb it
            // already has.
            if (choice.getStyle() == null || choice.getStyle().getIcon() == null) {
                return;
            }

            // The thumb size is read in pixels and requested as a square, e.g. a 48 px dimension
            // asks for a 48 by 48 image.
            int size = getResources().getDimensionPixelSize(DimenIds.fe_interactive_head_to_head_predictor_slider_thumb_size);
            String imageUrl = imageLoader.buildResizedUrl(choice.getStyle().getIcon(), size, size);
            // The download goes through connectionManager's Volley image loading; errors are
            // ignored, so on failure the thumb does not change.
            connectionManager.loadImage(imageUrl, new com.android.volley.toolbox.ImageLoader.ImageListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                }

                @Override
                public void onResponse(com.android.volley.toolbox.ImageLoader.ImageContainer bitmapContainer, boolean isImmediate) {
                    // Volley can report an immediate response with a null bitmap while the request
                    // is still running, so only a real bitmap is used; isAdded guards the
                    // getResources calls once the fragment is detached.
                    if (bitmapContainer.getBitmap() != null && isAdded()) {
                        Bitmap thumb = BitmapFactory.decodeResource(getResources(), DrawableIds.fe_predictor_thumb);
                        // The base thumb drawable is decoded again on every response and combined
                        // with the downloaded icon to form the new thumb drawable.
                        seekBar.setThumb(new BitmapDrawable(getResources(), BitmapUtils.overlay(thumb , bitmapContainer.getBitmap())));
                    }
                }
            });
        }

        public Input getInput(int position) {
            return inputs[position];
        }

        @Override
        public int getCount() {
            return inputs.length;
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
        public View getView(int position, View view, ViewGroup container) {
            PredictionViewHolder holder;
            if (view == null) {
                // Load a new cell
                view = layoutInflater.inflate(LayoutIds.fe_cell_interactive_head_to_head_prediction_game, container, false);
                holder = new PredictionViewHolder(view);

                // Keep a reference to the holder on the view
                view.setTag(holder);
            } else {
                // Retrieve the previously set holder from the cell
                holder = (PredictionViewHolder) view.getTag();
            }

            // Bind the holder to the actual data
            holder.bind(position);

            return view;
        }

        private class PredictionViewHolder {
            private TextView titleTextView;
            private SeekBar seekBar;

            public PredictionViewHolder(View root) {
                seekBar = (SeekBar) root.findViewById(ViewIds.prediction_seek_bar);
                titleTextView = (TextView) root.findViewById(ViewIds.title_text_view);
                titleTextView.setTypeface(FontManager.mediumFont);
            }

            /**
             * Runs for every new or recycled row. It restores the slider position and thumb last
             * chosen for this position, a tie by default. It also replaces the listener,
             * so answers are written to this row's position.
             */
            public void bind(final int position) {
                Input input = getInput(position);
                titleTextView.setText(input.getLabel());
                int stop = progressByPosition[position];
                seekBar.setProgress(stop);
                // Picks the thumb from the stored stop: 100 gives the home choice, 0 gives the
                // away choice, and 50 or any other value gives the tie choice.
                applyThumb(seekBar, stop == 100 ? homeChoice : stop == 0 ? awayChoice : tieChoice);
                seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {

                    }

                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {
                        int progress = seekBar.getProgress();
                        // Snaps the released position to a stop: above 75 goes to 100 (home),
                        // below 25 goes to 0 (away), and 25 to 75 inclusive goes to 50 (tie). For
                        // example, 80 becomes 100, 75 becomes 50 and 24 becomes 0.
                        if (progress > 75) {
                            seekBar.setProgress(100);
                            if (homeChoice != null) {
                                applyThumb(seekBar, homeChoice);
                                attempt.setUserAnswer(homeChoice.getId(), 0, 0, position);
                            }
                        } else if (progress < 25) {
                            seekBar.setProgress(0);
                            if (awayChoice != null) {
                                applyThumb(seekBar, awayChoice);
                                attempt.setUserAnswer(awayChoice.getId(), 0, 0, position);
                            }
                        } else {
                            seekBar.setProgress(50);
                            if (tieChoice != null) {
                                applyThumb(seekBar, tieChoice);
                                attempt.setUserAnswer(tieChoice.getId(), 0, 0, position);
                            }
                        }
                        // Stores the snapped value, not the raw one, so bind restores 0, 50 or 100
                        // when the row is recycled.
                        progressByPosition[position] = seekBar.getProgress();
                    }
                });
            }
        }
    }
}
