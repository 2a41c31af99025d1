/*
 * Lets the user predict a podium by picking a driver for each of three places, then submits the
 * picks as the game attempt. Tapping a slot opens a "selectDriver" action that carries the
 * question's inputs, the current picks and a reference to this fragment; the chosen driver comes
 * back through setChoice, which redraws the slots. The picks live in selectedChoices and survive
 * recreation as JSON in the saved state. Once every slot is filled, the submit button is enabled;
 * pressing it copies the choice ids into the attempt and finishes it. A separate countdown shows
 * the time until the activation period starts or closes, and onStop cancels it.
 */
package com.cyvivex.formula1.fragment.interactive;

import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyvivex.fanskit.activities.FansMainActivity;
import com.cyvivex.fanskit.exceptions.DateParseException;
import com.cyvivex.fanskit.fragments.interactive.BaseGameItemFragment;
import com.cyvivex.fanskit.models.Action;
import com.cyvivex.fanskit.models.ActivationPeriod;
import com.cyvivex.fanskit.models.Style;
import com.cyvivex.fanskit.models.interactive.Choice;
import com.cyvivex.fanskit.models.interactive.Input;
import com.cyvivex.fanskit.models.interactive.Question;
import com.cyvivex.fanskit.models.interactive.attempt.AttemptInput;
import com.cyvivex.fanskit.network.ImageLoader;
import com.cyvivex.fanskit.util.ActivationPeriodStatus;
import com.cyvivex.fanskit.util.ActivationPeriodStatus.ActivationState;
import com.cyvivex.fanskit.util.JsonBundles;
import com.cyvivex.formula1.R;

import java.util.concurrent.TimeUnit;

public class PodiumPredictorFragment extends BaseGameItemFragment implements View.OnClickListener {
	private Question question;
	private ImageLoader imageLoader;
	/**
	 * Static, so every instance shares the array that the latest onCreate loaded.
	 */
	private static int[] driverColors;
	private ActivationPeriodStatus activationTracker;
	private CountDownTimer countDownTimer;

	private Choice[] selectedChoices;

	private void selectDriver(int idx) {
		Bundle args = new Bundle();
		args.putInt("driver-index", idx);
		JsonBundles.putJsonValue(args, Input[].class, question.getInputs());
		JsonBundles.putJson("selected-drivers", args, (Object[]) selectedChoices);

		// putFragment stores a reference to this instance in the arguments so the selection screen
		// can later find it; the fragment must be added to the FragmentManager or this call
		// throws.
		getFragmentManager().putFragment(args, "podium-driver", this);
		Action action = new Action("selectDriver", args);

		FansMainActivity activity = (FansMainActivity) getActivity();
		activity.navigateTo(action, true, null);
	}

	/**
	 * Any state not listed yields an empty string.
	 */
	private String getStatusText(ActivationState state) {
		switch (state) {
			case NOT_STARTED: {
				return getString(R.string.fe_starts_in);
			}
			case STARTED: {
				return getString(R.string.fe_closes_in);
			}
			case ENDED: {
				return getString(R.string.fe_ended);
			}
			default: {
				return "";
			}
		}
	}

	private void startCountdown(long millis, ActivationState state) {
		final String statusText = getStatusText(state);
		// Ticks once per second for millis, and each tick redraws the text with the time left.
		countDownTimer = new CountDownTimer(millis, 1000) {
			@Override
			public void onTick(long millisUntilFinished) {
				showCountdown(millisUntilFinished, statusText);
			}

			@Override
			public void onFinish() {
				// The period may have moved to its next state, so it is read again before ending.
				try {
					activationTracker = new ActivationPeriodStatus(item.getStatus().getActivationPeriod());
					long remaining = activationTracker.getRemainingMillis();
					if (remaining > 0) {
						// If the period has moved into another phase with time left, a new
						// countdown is chained with that phase's status text.
						startCountdown(remaining, activationTracker.getState());
						return;
					}
				} catch (DateParseException dpe) {
					Log.d(TAG, "Unable to parse activation period dates", dpe);
				}
				// A remaining time of zero makes showCountdown print the ended status and ignore
				// statusText.
				showCountdown(0, statusText);
			}
		}.start();
	}

	/**
	 * Splits millis into whole units, each taken from what remains; for example, 90,061,000 ms
	 * gives 1 day, leaving 3,661,000, then 1 hour, leaving 61,000, then 1 minute and 1 second.
	 */
	private void showCountdown(long millis, String statusText) {
		View view = getView();
		if (view != null) {
			TextView text = (TextView) view.findViewById(R.id.f1_remaining_time);
			if (millis > 0) {
				long days = TimeUnit.MILLISECONDS.toDays(millis);
				millis -= TimeUnit.DAYS.toMillis(days);
				long hours = TimeUnit.MILLISECONDS.toHours(millis);
				millis -= TimeUnit.HOURS.toMillis(hours);
				long minutes = TimeUnit.MILLISECONDS.toMinutes(millis);
				millis -= TimeUnit.MINUTES.toMillis(minutes);
				long seconds = TimeUnit.MILLISECONDS.toSeconds(millis);
				text.setText(String.format(getString(R.string.fe_podium_countdown),
						getString(R.string.fe_game), statusText, days, hours, minutes, seconds));
			} else {
				text.setText(String.format(getString(R.string.fe_game_status),
						getString(R.string.fe_game), getString(R.string.fe_ended)));
			}
		}
	}

	/**
	 * The loop stops at the shortest of the slot views, the picks and the colours, and every slot
	 * it visits gets its position colour.
	 */
	private void refreshDrivers(View view) {
		View[] driverViews = findDriverViews(view);
		boolean allSelected = true;

		for (int i = 0; i < driverViews.length && i < selectedChoices.length
				&& i < driverColors.length; ++i) {
			setDriverStroke(driverViews[i], driverColors[i]);
			if (selectedChoices[i] != null) {
				bindDriver(driverViews[i], selectedChoices[i], driverColors[i]);
			} else {
				allSelected = false;
			}
		}

		// The button is enabled here but never disabled, so once all slots are filled it stays
		// active for this view.
		if (allSelected) {
			Button button = (Button) view.findViewById(R.id.f1_submit_podium_button);
			button.setText(R.string.fe_send_podium);
			button.setEnabled(true);
			button.setOnClickListener(this);
		}
	}

	private void setDriverStroke(View driverView, int color) {
		FrameLayout driverFrame = (FrameLayout) driverView.findViewById(R.id.f1_driver_frame);
		LayerDrawable overImageDrawable  = (LayerDrawable) driverFrame.getBackground();
		// Relies on the same layer layout as the summary cell, with a GradientDrawable at index 1
		// of the frame background.
		GradientDrawable passportShapeDrawable = (GradientDrawable) overImageDrawable.getDrawable(1);
		int strokeWidth = getResources().getDimensionPixelSize(R.dimen.f1_podium_driver_stroke);
		passportShapeDrawable.setStroke(strokeWidth, color);
	}

	private void bindDriver(View view, Choice choice, int strokeColor) {
		TextView name = (TextView) view.findViewById(R.id.f1_driver_name);
		name.setText(choice.getLabel());

		Style style = choice.getStyle();
		if (style != null) {
			String iconUrl = style.getIcon();
			if (iconUrl != null) {
				ImageView thumbnail = (ImageView) view.findViewById(R.id.f1_driver_picture);
				imageLoader.load(iconUrl, thumbnail, ImageLoader.CropMode.CENTER);
			}
		}
	}

	/**
	 * The order of first, second and third matches the indices of selectedChoices and the indices
	 * used by onClick.
	 */
	private View[] findDriverViews(View view) {
		return new View[]{
				view.findViewById(R.id.f1_podium_first_driver),
				view.findViewById(R.id.f1_podium_second_driver),
				view.findViewById(R.id.f1_podium_third_driver)
		};
	}

	/**
	 * Builds one AttemptInput for each question input and gives the i-th input the id of the i-th
	 * pick, so each input index needs a non-null pick; only the attempt's first question is
	 * filled.
	 */
	private void submitAnswers() {
		Input[] inputs = question.getInputs();
		AttemptInput[] attemptInputs = new AttemptInput[inputs.length];
		for (int i = 0; i < inputs.length; ++i) {
			attemptInputs[i] = new AttemptInput(inputs[i]);
			attemptInputs[i].setUserAnswers(selectedChoices[i].getId());
		}
		attempt.getQuestions()[0].setInputs(attemptInputs);
	}

	@Override
	protected View onCreateContentView(LayoutInflater inflater, ViewGroup parent, Bundle savedState) {
		// Saved state takes priority; a kept instance without saved state keeps its current picks,
		// and a fresh one starts with three empty slots.
		if (savedState != null) {
			selectedChoices = JsonBundles.getJsonValue(savedState, Choice[].class, "selected-drivers");
		} else if (selectedChoices == null) {
			selectedChoices = new Choice[3];
		}

		View view = inflater.inflate(R.layout.f1_fragment_podium_predictor, parent, false);
		refreshDrivers(view);
		return view;
	}

	/**
	 * Records the pick for slot idx (0 to 2) and redraws at once if the view exists; otherwise
	 * refreshDrivers draws it when the view is built.
	 */
	void setChoice(int idx, Choice choice) {
		selectedChoices[idx] = choice;
		View view = getView();
		if (view != null) {
			refreshDrivers(view);
		}
	}

	@Override
	protected void onGameItemLoaded() {
		super.onGameItemLoaded();

		View view = getView();
		if (view == null) {
			return;
		}

		TextView remainingTimeText = (TextView) view.findViewById(R.id.f1_remaining_time);
		try {
			// The text is made visible before the dates are parsed, so a parse failure can hide it
			// again.
			remainingTimeText.setVisibility(View.VISIBLE);
			ActivationPeriod period = item.getStatus().getActivationPeriod();
			activationTracker = new ActivationPeriodStatus(period);

			long millis = activationTracker.getRemainingMillis();
			if (millis > 0) {
				startCountdown(millis, activationTracker.getState());
			} else {
				remainingTimeText.setText(String.format(getString(R.string.fe_game_status),
						getString(R.string.fe_game), getString(R.string.fe_ended)));
			}
		} catch (DateParseException dpe) {
			remainingTimeText.setVisibility(View.GONE);
			Log.d(TAG, "Unable to parse activation period dates", dpe);
		}

		// Without questions the method returns here, so the driver slots get no click listeners.
		Question[] questions = item.getQuestions();
		if (questions == null || questions.length <= 0) {
			return;
		}

		question = questions[0];
		// Assuming there is only one question per item.
		Style questionStyle = question.getStyle();
		if (questionStyle != null) {
			String bannerUrl = questionStyle.getBanner();
			if (!TextUtils.isEmpty(bannerUrl)) {
				final ImageView bannerView = (ImageView) view.findViewById(R.id.banner_image_view);
				imageLoader.load(bannerUrl, bannerView);
			}
		}

		String queryLabel = question.getQuery();
		if (!TextUtils.isEmpty(queryLabel)) {
			final TextView queryTextView = (TextView) view.findViewById(R.id.question_query_text_view);
			queryTextView.setText(queryLabel);
		}

		Input[] inputs = question.getInputs();
		if (inputs != null) {
			View[] driverViews = findDriverViews(view);
			for (int i = 0; i < driverViews.length; ++i) {
				// Slots beyond the question's inputs or the pick array are disabled and get no
				// listener.
				if (i >= inputs.length || i >= selectedChoices.length) {
					driverViews[i].setEnabled(false);
					continue;
				}

				if (selectedChoices[i] != null) {
					bindDriver(driverViews[i], selectedChoices[i], driverColors[i]);
				} else {
					// An empty slot shows the input's label in place of a driver name.
					TextView textView = (TextView) driverViews[i].findViewById(R.id.f1_driver_name);
					textView.setText(inputs[i].getLabel());
				}

				driverViews[i].setOnClickListener(this);
			}
		}
	}

	@Override
	protected String getResultActionName() {
		return "podiumPredictorResult";
	}

	@Override
	public void onClick(View v) {
		// The three slot ids map to podium indices 0, 1 and 2, and the submit button only has this
		// listener once refreshDrivers has seen every slot filled.
		switch (v.getId()) {
			case R.id.f1_podium_first_driver: {
				selectDriver(0);
				break;
			}
			case R.id.f1_podium_second_driver: {
				selectDriver(1);
				break;
			}
			case R.id.f1_podium_third_driver: {
				selectDriver(2);
				break;
			}
			case R.id.f1_submit_podium_button: {
				// The answers must be written into the attempt before it is posted; the result is
				// shown once the post succeeds.
				submitAnswers();
				finishAttempt();
				break;
			}
		}
	}

	@Override
	public void onCreate(Bundle savedState) {
		super.onCreate(savedState);
		imageLoader = new ImageLoader(connectionManager);
		// Colours are loaded here because refreshDrivers reads them while the content view is
		// built, which happens after onCreate.
		driverColors = getResources().getIntArray(R.array.f1_podium_driver_colors);
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Saves the picks under the key that onCreateContentView reads back on recreation.
		JsonBundles.putJson("selected-drivers", outState, (Object[]) selectedChoices);
	}

	@Override
	public void onStop() {
		super.onStop();
		if (countDownTimer != null) {
			// Cancelling stops ticks while the fragment is stopped; the field is cleared so a
			// later countdown starts from a fresh timer.
			countDownTimer.cancel();
			countDownTimer = null;
		}
	}
}
