/*
 * Adapter that fills a list with a fixed array of product options, one recycled row per option.
 * Each row's view holder is built once, kept in the row's tag and re-bound on every getView call.
 * Binding shows the option name, loads an icon only when the option's style has one, and picks the
 * selection image from the item's selected flag and the adapter's selection mode.
 */
package com.cyvivex.fanskit.activities.concession;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyvivex.fanskit.FanskitResourceIds;
import com.cyvivex.fanskit.models.concession.OptionItem;
import com.cyvivex.fanskit.network.ImageLoader;
import com.cyvivex.fanskit.network.RequestManager;

/**
 *  Shows list of product options
 */
public class OptionAdapter extends BaseAdapter {
    /**
     * Compared case-insensitively with "single" in bind; any other value uses the multiple-option
     * drawable for selected items.
     */
    private String selectionMode;
    private Context context;
    private OptionItem[] options;
    protected ImageLoader imageLoader;

    public OptionAdapter(Context context, OptionItem[] options, String selectionMode, RequestManager requestManager) {
        this.context = context;
        this.options = options;
        this.selectionMode = selectionMode;
        // One loader per adapter, shared by every row holder through the enclosing instance.
        imageLoader = new ImageLoader(requestManager);
    }

    public OptionItem getOption(int position) {
        return options[position];
    }

    @Override
    public int getCount() {
        return options.length;
    }

    @Override
    public Object getItem(int position) {
        return getOption(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they hold only while the options array is unchanged.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        OptionViewHolder holder;

        // A null convertView means no row to reuse: inflate one and attach a new holder to it, so
        // recycled rows skip the findViewById lookups.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(FanskitResourceIds.LayoutIds.fe_cell_concession_option_item_holder, parent, false);
            holder = new OptionViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (OptionViewHolder) convertView.getTag();
        }

        holder.bind(getOption(position));

        return convertView;
    }

    private class OptionViewHolder {
        private TextView nameTextView;
        private ImageView selectedView;
        private ImageView iconView;

        public OptionViewHolder(View itemView) {
            iconView = (ImageView) itemView.findViewById(FanskitResourceIds.ViewIds.optionItemImageView);
            nameTextView = (TextView) itemView.findViewById(FanskitResourceIds.ViewIds.optionItemTextView);
            selectedView = (ImageView) itemView.findViewById(FanskitResourceIds.ViewIds.optionItemSelectionImageView);
        }

        private void bind(OptionItem item) {
            nameTextView.setText(item.name);
            // Rows are recycled, so each branch resets visibility; a row that showed an icon
            // becomes GONE for an option without one.
            if (item.style != null && item.style.getIcon() != null) {
                iconView.setVisibility(View.VISIBLE);
                imageLoader.load(item.style.getIcon(), iconView);
            } else {
                iconView.setVisibility(View.GONE);
            }
            // Not-selected is the default; e.g. a selected item with mode "SINGLE" gets the
            // single-option drawable, and with mode "multiple" the multiple-option one.
            int drawableRes = FanskitResourceIds.DrawableIds.fe_item_not_selected;
            if (item.selected) {
                if (selectionMode.equalsIgnoreCase("single")) {
                    drawableRes = FanskitResourceIds.DrawableIds.fe_item_single_option_selected;
                } else {
                    drawableRes = FanskitResourceIds.DrawableIds.fe_item_multiple_option_selected;
                }
            }
            selectedView.setImageResource(drawableRes);
        }
    }
}
