/*
 * Runs a score-prediction game item. The user spins two cyclic number wheels for the home and away
 * scores, taps one of three layouts to say how the game ends, and presses send to record the picks
 * on the attempt. onCreateContentView binds the views and preselects REGULAR. On the first
 * onGameItemLoaded, readInputs picks the home, away and game-state inputs out of the first
 * question by key, then populateViews builds the wheel adapters and labels the choices from them.
 * selectedPeriod is state shared between onClick and submitPrediction, and its ordinal indexes the
 * game-state input's choices.
 */
package com.cyvivex.fanskit.fragments.interactive;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import antistatic.spinnerwheel.AbstractWheel;
import antistatic.spinnerwheel.adapters.NumericWheelAdapter;

import com.cyvivex.fanskit.FanskitResourceIds.IntegerIds;
import com.cyvivex.fanskit.FanskitResourceIds.LayoutIds;
import com.cyvivex.fanskit.FanskitResourceIds.ViewIds;
import com.cyvivex.fanskit.network.ImageLoader;
import com.cyvivex.fanskit.models.interactive.Choice;
import com.cyvivex.fanskit.models.interactive.Input;

import java.util.HashMap;
import java.util.Map;

public class ScorePredictorFragment extends BaseGameItemFragment implements View.OnClickListener {

	/**
	 * The constant order is part of the data contract: readInputs and submitPrediction use
	 * ordinal() as an index into gameStateInput.getChoices(), so REGULAR, OVERTIME and SHOOTOUT
	 * map to choices 0, 1 and 2, and reordering the constants changes which choice is shown and
	 * sent.
	 */
	public enum Period {
		REGULAR, OVERTIME, SHOOTOUT
	}

	private AbstractWheel awayScoreWheel;
	private AbstractWheel homeScoreWheel;
	private NumericWheelAdapter awayScoreAdapter;
	private NumericWheelAdapter homeScoreAdapter;

	private LinearLayout regularLayout;
	private LinearLayout overtimeLayout;
	private LinearLayout shootoutLayout;

	private Choice regularChoice;
	private Choice overtimeChoice;
	private Choice shootoutChoice;

	private Period selectedPeriod;

	private ImageView bannerImageView;
	private TextView homeTeamNameView;
	private TextView awayTeamNameView;
	private ImageView homeTeamLogoView;
	private ImageView awayTeamLogoView;

	private Button sendButton;

	private Input[] inputs;
	private Input homeTeamInput;
	private Input awayTeamInput;
	private Input gameStateInput;
	/**
	 * Maps each recognised input to its position in the question's input array; submitPrediction
	 * passes these positions to setUserAnswer so every answer lands on the right input.
	 */
	private Map<Input, Integer> inputIndexes;

	private ImageLoader imageLoader;

	private void bindViews(View view) {
		bannerImageView = (ImageView) view
				.findViewById(ViewIds.banner_image_view);
		homeTeamLogoView = (ImageView) view
				.findViewById(ViewIds.home_team_logo_image_view);
		awayTeamLogoView = (ImageView) view
				.findViewById(ViewIds.away_team_logo_image_view);
		homeTeamNameView = (TextView) view
				.findViewById(ViewIds.home_team_name_text_view);
		awayTeamNameView = (TextView) view
				.findViewById(ViewIds.away_team_name_text_view);

		regularLayout = (LinearLayout) view
				.findViewById(ViewIds.regular_choice_layout);
		overtimeLayout = (LinearLayout) view
				.findViewById(ViewIds.overtime_choice_layout);
		shootoutLayout = (LinearLayout) view
				.findViewById(ViewIds.shootout_choice_layout);

		sendButton = (Button) view.findViewById(ViewIds.send_button);
		awayScoreWheel = (AbstractWheel) view
				.findViewById(ViewIds.away_score_wheel);
		homeScoreWheel = (AbstractWheel) view
				.findViewById(ViewIds.home_score_wheel);

		// Cyclic wheels wrap from the last value back to the first, so the user can reach the
		// maximum score quickly by spinning backwards from the minimum.
		awayScoreWheel.setCyclic(true);
		homeScoreWheel.setCyclic(true);

		regularLayout.setOnClickListener(this);
		overtimeLayout.setOnClickListener(this);
		shootoutLayout.setOnClickListener(this);
		sendButton.setOnClickListener(this);

		// Preselecting REGULAR guarantees submitPrediction always has a period, even if the user
		// never taps a choice.
		selectPeriod(Period.REGULAR);
	}

	/**
	 * Dims a disabled choice using the integer resource read as a percentage (for example 40 gives
	 * alpha 0.4), and disables the layout so Android stops delivering its taps to onClick.
	 */
	private void bindChoice(LinearLayout layout, Choice choice) {
		TextView textView = (TextView) layout
				.findViewById(ViewIds.choice_text_view);
		textView.setText(choice.getLabel());
		if (!choice.isEnabled()) {
			layout.setAlpha(getResources()
					.getInteger(
							IntegerIds.fe_interactive_score_predictor_disabled_choice_alpha) / 100f);
			layout.setEnabled(false);
		}
	}

	/**
	 * The enabled flag is inverted: the chosen period's image is set disabled and the other two
	 * enabled, so the selection is carried by the image's disabled state.
	 */
	private void selectPeriod(Period period) {
		selectedPeriod = period;

		regularLayout.findViewById(ViewIds.choice_image_view).setEnabled(
				period != Period.REGULAR);
		overtimeLayout.findViewById(ViewIds.choice_image_view).setEnabled(
				period != Period.OVERTIME);
		shootoutLayout.findViewById(ViewIds.choice_image_view).setEnabled(
				period != Period.SHOOTOUT);
	}

	@Override
	protected View onCreateContentView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(
				LayoutIds.fe_fragment_interactive_score_predictor, container,
				false);

		bindViews(view);
		// populateViews loads the banner and logos through this loader.
		imageLoader = new ImageLoader(connectionManager);

		return view;
	}

	private void populateViews() {
		showMessage(item.getName());

		// The banner and team logos are loaded only when a style is present; otherwise those image
		// views keep their layout defaults.
		if (item.getStyle() != null) {
			imageLoader.load(item.getStyle().getBanner(), bannerImageView,
					ImageLoader.CropMode.TOP);
		}

		if (homeTeamInput.getStyle() != null) {
			imageLoader.load(homeTeamInput.getStyle().getIcon(),
					homeTeamLogoView, ImageLoader.CropMode.TOP);
		}
		if (awayTeamInput.getStyle() != null) {
			imageLoader.load(awayTeamInput.getStyle().getIcon(),
					awayTeamLogoView, ImageLoader.CropMode.TOP);
		}

		homeTeamNameView.setText(homeTeamInput.getLabel());
		awayTeamNameView.setText(awayTeamInput.getLabel());
		// The wheel's range comes from each team input's min and max values.
		awayScoreAdapter = new NumericWheelAdapter(getActivity(), awayTeamInput.getMinValue(),
				awayTeamInput.getMaxValue());
		awayScoreAdapter.setTextColor(getResources().getColor(android.R.color.black));
		awayScoreWheel.setViewAdapter(awayScoreAdapter);

		homeScoreAdapter = new NumericWheelAdapter(getActivity(), homeTeamInput.getMinValue(),
				homeTeamInput.getMaxValue());
		homeScoreAdapter.setTextColor(getResources().getColor(android.R.color.white));
		homeScoreWheel.setViewAdapter(homeScoreAdapter);

		// Each of the three choices is bound through bindChoice, so a choice the server marks
		// disabled is dimmed and ignored on tap.
		bindChoice(regularLayout, regularChoice);
		bindChoice(overtimeLayout, overtimeChoice);
		bindChoice(shootoutLayout, shootoutChoice);
	}

	private void markLoaded() {
		// Setting this flag makes later onGameItemLoaded calls return early, so the adapters and
		// choices are built only once.
		gameInProgress = true;
	};

	/**
	 * The gameInProgress guard builds the wheels and choices only on the first load. readInputs
	 * must run before populateViews, which dereferences the inputs and choices it sets.
	 */
	@Override
	protected void onGameItemLoaded() {
		if (gameInProgress) {
			return;
		}
		// The superclass hook also runs only on the first load.
		super.onGameItemLoaded();

		readInputs();
		populateViews();
		markLoaded();
	}

	private void submitPrediction() {
		// The score starts at 0 and the three answers are recorded against the input positions
		// found by readInputs.
		attempt.setScore(0);
		attempt.setUserAnswer(homeScoreWheel.getCurrentItem(), 0, 0,
				inputIndexes.get(homeTeamInput));
		attempt.setUserAnswer(awayScoreWheel.getCurrentItem(), 0, 0,
				inputIndexes.get(awayTeamInput));
		// The selected period picks the choice whose id is sent; for example, OVERTIME has ordinal
		// 1 and sends choices[1].getId(). finishAttempt runs only after all three answers are set.
		attempt.setUserAnswer(gameStateInput.getChoices()[selectedPeriod
				.ordinal()].getId(), 0, 0, inputIndexes.get(gameStateInput));
		finishAttempt();
	}

	/**
	 * Reads only the first question. Keys must equal "home_team", "away_team" or "game_state"
	 * exactly, and any other key is skipped. If a key repeats, the later input wins the field.
	 */
	private void readInputs() {
		inputIndexes = new HashMap<Input, Integer>();

		inputs = item.getQuestions()[0].getInputs();

		for (int i = 0, len = inputs.length; i < len; i++) {
			if (inputs[i].getKey().equals("home_team")) {
				homeTeamInput = inputs[i];
				inputIndexes.put(homeTeamInput, i);
			} else if (inputs[i].getKey().equals("away_team")) {
				awayTeamInput = inputs[i];
				inputIndexes.put(awayTeamInput, i);
			} else if (inputs[i].getKey().equals("game_state")) {
				gameStateInput = inputs[i];
				inputIndexes.put(gameStateInput, i);
			}
		}

		// Needs a game_state input with at least three choices. If that input is absent, the field
		// is still null and this line throws NullPointerException; if it has fewer choices, an
		// ArrayIndexOutOfBoundsException follows.
		regularChoice = gameStateInput.getChoices()[Period.REGULAR.ordinal()];
		overtimeChoice = gameStateInput.getChoices()[Period.OVERTIME.ordinal()];
		shootoutChoice = gameStateInput.getChoices()[Period.SHOOTOUT.ordinal()];
	}

	@Override
	public void onClick(View v) {
		// Dispatches on view id across the four views that bindViews registered with this
		// listener.
		if (v.getId() == ViewIds.send_button) {
			submitPrediction();
		} else if (v.getId() == ViewIds.regular_choice_layout) {
			selectPeriod(Period.REGULAR);
		} else if (v.getId() == ViewIds.overtime_choice_layout) {
			selectPeriod(Period.OVERTIME);
		} else if (v.getId() == ViewIds.shootout_choice_layout) {
			selectPeriod(Period.SHOOTOUT);
		}
	}
}
