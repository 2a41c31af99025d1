/*
 * Fills one head-to-head stat row: the constructor looks up the row's views once, and bind copies
 * a stat's name and both team values into them. The stats type given at construction, not the stat
 * being bound, decides the fonts and whether the progress bar is used.
 */
package com.cyvivex.fanskit.fragments.event;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.cyvivex.fanskit.FanskitResourceIds;
import com.cyvivex.fanskit.core.FontManager;
import com.cyvivex.fanskit.models.event.HeadToHeadStat;

public class HeadToHeadStatViewHolder {
    private HeadToHeadStat.StatsType statsType;
    private TextView statNameTextView;
    private TextView homeStatTextView;
    private TextView awayStatTextView;
    private ProgressBar percentageProgressBar;

    public HeadToHeadStatViewHolder(View view, HeadToHeadStat.StatsType statsType) {
        this.statsType = statsType;
        statNameTextView = (TextView) view.findViewById(FanskitResourceIds.ViewIds.stat_name_text_view);
        homeStatTextView = (TextView) view.findViewById(FanskitResourceIds.ViewIds.home_stat_text_view);
        awayStatTextView = (TextView) view.findViewById(FanskitResourceIds.ViewIds.away_stat_text_view);
        // The progress bar is looked up only for percentage rows. For other types it stays null,
        // and bind never touches it because it checks the same stored type.
        if (statsType== HeadToHeadStat.StatsType.PERCENTAGE_STATS) {
            percentageProgressBar = (ProgressBar) view.findViewById(FanskitResourceIds.ViewIds.percentage_progress_bar);
        }
    }

    public void bind(HeadToHeadStat stat) {
        statNameTextView.setText(stat.getName());
        homeStatTextView.setText(stat.getHomeTeam());
        awayStatTextView.setText(stat.getAwayTeam());

        // Percentage rows emphasise the two values in the medium font, while other rows emphasise
        // the stat name instead.
        if (statsType== HeadToHeadStat.StatsType.PERCENTAGE_STATS) {
            homeStatTextView.setTypeface(FontManager.mediumFont);
            awayStatTextView.setTypeface(FontManager.mediumFont);
            statNameTextView.setTypeface(FontManager.regularFont);
            // The bar shows the away share: if its maximum is 100, a home percentage of 65 sets
            // the progress to 35.
            percentageProgressBar.setProgress(100-stat.getHomePercentage());
        } else {
            homeStatTextView.setTypeface(FontManager.regularFont);
            awayStatTextView.setTypeface(FontManager.regularFont);
            statNameTextView.setTypeface(FontManager.mediumFont);
        }
    }
}
