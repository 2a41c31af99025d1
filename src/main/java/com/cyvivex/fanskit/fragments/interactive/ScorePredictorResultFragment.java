/*
 * Shows the finished or live result of a score-predictor item. onCreateContentView inflates the
 * layout, reads the Item from the fragment arguments as JSON, and hands the view to populateScore.
 * populateScore applies fonts, then fills the team icons and scores from the match status. It
 * shows the time left and period while the item is active, or only the period once it is not. If
 * the result, the score-predictor result or the match status is missing, only the fonts are
 * applied and the views keep their inflated content.
 */
package com.cyvivex.fanskit.fragments.interactive;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyvivex.fanskit.FansApplication;
import com.cyvivex.fanskit.core.FontManager;
import com.cyvivex.fanskit.FanskitResourceIds.LayoutIds;
import com.cyvivex.fanskit.FanskitResourceIds.ViewIds;
import com.cyvivex.fanskit.network.ImageLoader;
import com.cyvivex.fanskit.fragments.BaseFragment;
import com.cyvivex.fanskit.util.JsonBundles;
import com.cyvivex.fanskit.models.interactive.Item;
import com.cyvivex.fanskit.models.interactive.MatchStatus;

public class ScorePredictorResultFragment extends BaseFragment {

	/**
	 * Set in onCreateContentView from the arguments before populateScore reads it.
	 */
	private Item item;

	@Override
	public final View onCreateContentView(LayoutInflater inflater,
			ViewGroup parent, Bundle savedInstanceState) {
		ViewGroup layout = (ViewGroup) inflater
				.inflate(
						LayoutIds.fe_fragment_interactive_score_predictor_result,
						parent, false);
		item = JsonBundles.getJsonValue(getArguments(), Item.class);
		populateScore(layout);
		return layout;
	}

	private void populateScore(View view) {
		// The regular font is applied to the whole tree first, so the medium font set below on the
		// two scores and the time is the last one applied to them.
		FontManager.applyFont(view, FontManager.regularFont);

		ImageView awayTeamImageView = (ImageView) view
				.findViewById(ViewIds.away_team_image_view);
		ImageView homeTeamImageView = (ImageView) view
				.findViewById(ViewIds.home_team_image_view);
		TextView awayTeamScoreTextView = (TextView) view
				.findViewById(ViewIds.away_team_score_text_view);
		TextView homeTeamScoreTextView = (TextView) view
				.findViewById(ViewIds.home_team_score_text_view);
		TextView timeTextView = (TextView) view
				.findViewById(ViewIds.time_text_view);
		TextView periodTextView = (TextView) view
				.findViewById(ViewIds.period_text_view);

		awayTeamScoreTextView.setTypeface(FontManager.mediumFont);
		homeTeamScoreTextView.setTypeface(FontManager.mediumFont);
		timeTextView.setTypeface(FontManager.mediumFont);

		// Each level of the result chain is null-checked before the match status is used.
		if (item.getResult() != null
				&& item.getResult().getScorePredictorResult() != null
				&& item.getResult().getScorePredictorResult().getMatchStatus() != null) {
			MatchStatus match = item.getResult().getScorePredictorResult()
					.getMatchStatus();

			// Fills the inherited connectionManager from the application's FansKit before
			// constructing the image loader with it.
			connectionManager = ((FansApplication) getActivity()
					.getApplication()).getFansKit().getConnectionManager();
			ImageLoader imageLoader = new ImageLoader(connectionManager);

			imageLoader.load(match.getAwayTeam().getIcon(), awayTeamImageView);
			imageLoader.load(match.getHomeTeam().getIcon(), homeTeamImageView);

			awayTeamScoreTextView
					.setText(String.valueOf(match.getAwayTeam().getScore()));
			homeTeamScoreTextView
					.setText(String.valueOf(match.getHomeTeam().getScore()));
			// An active item shows the remaining time and the current period. Otherwise the period
			// text moves into the time slot and the period view is removed from the layout with
			// GONE.
			if (item.getStatus().isActive()) {
				timeTextView.setText(match.getTimeLeft());
				periodTextView.setText(match.getPeriod());
			} else {
				timeTextView.setText(match.getPeriod());
				periodTextView.setVisibility(View.GONE);
			}
		}
	}
}
