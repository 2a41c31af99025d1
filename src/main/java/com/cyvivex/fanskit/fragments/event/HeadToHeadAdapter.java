/*
 * Feeds an array of HeadToHeadStat items to a list as rows, one row per array element. The row
 * layout is chosen from the StatsType given at construction: percentage stats get their own cell
 * layout, and every other type shares the normal one. Rows are recycled through a view holder kept
 * in the cell's tag. A cell is inflated and given the regular font only on first use, and is then
 * rebound to a new stat on each getView call.
 */
package com.cyvivex.fanskit.fragments.event;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.cyvivex.fanskit.FanskitResourceIds;
import com.cyvivex.fanskit.core.FontManager;
import com.cyvivex.fanskit.models.event.HeadToHeadStat;

public class HeadToHeadAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private HeadToHeadStat[] stats;
    private HeadToHeadStat.StatsType statsType;

    public HeadToHeadAdapter(LayoutInflater inflater, HeadToHeadStat[] stats, HeadToHeadStat.StatsType statsType) {
        this.inflater = inflater;
        this.stats = stats;
        this.statsType = statsType;
    }

    /**
     * Any StatsType other than PERCENTAGE_STATS falls to the default branch and gets the
     * normal-stats layout.
     */
    private int getLayoutResId(HeadToHeadStat.StatsType statsType) {
        int layout;

        switch (statsType) {
            case PERCENTAGE_STATS: layout = FanskitResourceIds.LayoutIds.fe_cell_event_headtohead_percentage_stats;
                break;
            default: layout = FanskitResourceIds.LayoutIds.fe_cell_event_headtohead_normal_stats;
                break;
        }

        return layout;
    }

    public HeadToHeadStat getStat(int i) {
        return stats[i];
    }

    @Override
    public int getCount() {
        return stats.length;
    }

    @Override
    public Object getItem(int i) {
        return getStat(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View cell, ViewGroup viewGroup) {
        HeadToHeadStatViewHolder holder;

        // statsType is fixed for the adapter's life, so a recycled cell's holder always matches
        // the layout it was built with.
        if (cell == null) {
            cell = inflater.inflate(getLayoutResId(statsType), viewGroup, false);
            holder = new HeadToHeadStatViewHolder(cell, statsType);
            cell.setTag(holder);
            FontManager.applyFont(cell, FontManager.regularFont);
        } else {
            holder = (HeadToHeadStatViewHolder) cell.getTag();
        }

        holder.bind(getStat(i));

        return cell;
    }
}
