/*
 * Shows the interactive category list with an extra podium summary cell for items that use the
 * "bestPlayersPredictor" template and that the user has already attempted. Opening such an item's
 * result goes to the "podiumPredictorResult" action instead of the base one. getViewTypeForItem
 * picks the extra type, createItemView inflates the podium layout for that type, and
 * getItemViewTypeCount reserves room for it. The PodiumViewHolder fills two AnswerViewHolder rows
 * from the item's best-player summary, showing the user's prediction and the most popular one.
 */
package com.cyvivex.formula1.fragment.interactive;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyvivex.fanskit.models.Style;
import com.cyvivex.fanskit.models.interactive.Answer;
import com.cyvivex.fanskit.models.interactive.Choice;
import com.cyvivex.fanskit.models.interactive.Item;
import com.cyvivex.fanskit.models.interactive.summary.BestPlayerPredictorSummary;
import com.cyvivex.fanskit.network.ImageLoader;
import com.cyvivex.formula1.R;

public class GameCategoryFragment extends com.cyvivex.fanskit.fragments.interactive.GameCategoryFragment {

	@Override
	protected int getViewTypeForItem(int position) {
		// Only attempted predictor items get the podium type; an unattempted predictor item or any
		// other template falls through to the base choice.
		Item item = category.getItems()[position];
		if (item.getStatus().isAttemptedByUser()) {
			switch (item.getTemplate()) {
				case "bestPlayersPredictor": {
					return BEST_PLAYER_PREDICTION_VIEW_TYPE;
				}
				default: {
					break;
				}
			}
		}
		return super.getViewTypeForItem(position);
	}

	protected static final int BEST_PLAYER_PREDICTION_VIEW_TYPE = 0x04;

	@Override
	protected View createItemView(int position, ViewGroup parent) {
		View convertView;
		// The view type is decided by calling getViewTypeForItem again, so creation always matches
		// the type reported to the adapter.
		if (getViewTypeForItem(position) == BEST_PLAYER_PREDICTION_VIEW_TYPE) {
			LayoutInflater inflater = (LayoutInflater)
					getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(R.layout.f1_cell_podium_summary,
					parent, false);
			convertView.setTag(new PodiumViewHolder(convertView));
		} else {
			convertView = super.createItemView(position, parent);
		}
		return convertView;
	}

	@Override
	protected void openResult(Item item) {
		Log.v(TAG, "SHOW RESULT FRAGMENT (F1)");
		if ("bestPlayersPredictor".equals(item.getTemplate())) {
			// Both the template check here and the one in getViewTypeForItem use the same literal,
			// so changing the template name means changing both.
			openAction(item, "podiumPredictorResult");
		} else {
			super.openResult(item);
		}
	}
	/**
	 * Binds one podium summary cell, switching between the podium layout and the base title
	 * depending on whether a best-player summary exists.
	 */
	protected class PodiumViewHolder extends ItemViewHolder {
		private TextView titleText;
		private AnswerViewHolder userAnswersView;
		private AnswerViewHolder popularAnswersView;
		private LinearLayout predictorLayout;

		public PodiumViewHolder(View convertView) {
			super(convertView);
			predictorLayout = (LinearLayout) convertView.findViewById(R.id.podium_predictor_linear_layout);
			titleText = (TextView) convertView.findViewById(R.id.podium_prediction_title_text_view);
			LinearLayout usersPrediction = (LinearLayout) convertView.findViewById(R.id.users_prediction_layout);
			LinearLayout mostPopularPrediction = (LinearLayout) convertView.findViewById(R.id.most_popular_prediction_layout);

			userAnswersView = new AnswerViewHolder(usersPrediction);
			popularAnswersView = new AnswerViewHolder(mostPopularPrediction);

			// Row labels are fixed, so they are set once, upper-cased, when the holder is built
			// rather than on each bind.
			userAnswersView.label.setText(getString(R.string.fe_interactive_predictor_my_prediction).toUpperCase());
			popularAnswersView.label.setText(getString(R.string.fe_interactive_predictor_most_popular_label).toUpperCase());
		}

		@Override
		public void bind(Item item) {
			super.bind(item);
			// Both branches set the podium layout's visibility, so a holder that is bound again
			// never keeps the layout from a previous item.
			if (item.getSummary()!= null && item.getSummary().getBestPlayerPredictorSummary() != null) {
				hideTitle();
				predictorLayout.setVisibility(View.VISIBLE);
				BestPlayerPredictorSummary summary = item.getSummary().getBestPlayerPredictorSummary();
				titleText.setText(item.getName().toUpperCase() + "");

				// Only the first answer of each list is shown; when a list is null or empty,
				// bindAnswer is not called and the row keeps whatever it showed before.
				if (summary.getUsersAnswers() != null && summary.getUsersAnswers().length > 0) {
					Answer answer = summary.getUsersAnswers()[0];
					userAnswersView.bindAnswer(answer);
				}

				if (summary.getMostPopularAnswers() != null && summary.getMostPopularAnswers().length > 0) {
					Answer answer = summary.getMostPopularAnswers()[0];
					popularAnswersView.bindAnswer(answer);
				}

			} else {
				showTitle();
				predictorLayout.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * Holds the label, driver name, picture and frame of one answer row inside a podium cell.
	 */
	protected class AnswerViewHolder {
		private TextView label;
		private TextView name;
		private ImageView picture;
		private FrameLayout frame;

		public AnswerViewHolder(View view) {
			label = (TextView) view.findViewById(R.id.f1_summary_answer_label);
			name = (TextView) view.findViewById(R.id.f1_driver_name);
			picture = (ImageView) view.findViewById(R.id.f1_driver_picture);
			frame = (FrameLayout) view.findViewById(R.id.f1_driver_frame);
			int[] driverColors = getResources().getIntArray(R.array.f1_podium_driver_colors);

			// The frame background must be a LayerDrawable whose layer at index 1 is a
			// GradientDrawable, or these casts throw; the stroke always uses the first colour of
			// the driver colour array.
			LayerDrawable overImageDrawable  = (LayerDrawable)frame.getBackground();
			GradientDrawable passportShapeDrawable = (GradientDrawable)overImageDrawable.getDrawable(1);
			int strokeWidth = getResources().getDimensionPixelSize(R.dimen.f1_podium_driver_stroke);
			passportShapeDrawable.setStroke(strokeWidth, driverColors[0]);
		}

		public void bindAnswer(Answer answer) {
			Choice choice = answer.getChoice();

			// A null choice leaves the name and picture unchanged, and a missing style or icon URL
			// leaves only the picture unchanged.
			if (choice != null) {
				name.setText(choice.getLabel());
				Style style = choice.getStyle();
				if (style != null) {
					String iconUrl = style.getIcon();
					if (iconUrl != null) {
						imageLoader.load(iconUrl, picture, ImageLoader.CropMode.CENTER);
					}
				}
			}
		}
	}

	// One extra view type for the podium summary cells.
	@Override
	protected int getItemViewTypeCount() {
		// Android adapters need every returned view type to be below this count,
		// BEST_PLAYER_PREDICTION_VIEW_TYPE included.
		return (viewTypeIds.length + 1);
	}
}
