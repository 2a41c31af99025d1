/*
 * Lists the options of one product item, each row showing the option name and a grid of its
 * choices through OptionAdapter. Tapping a grid cell updates the selected flags on the option's
 * OptionItem objects in place and then redraws the grid. The choice therefore lives in the model
 * objects, not in the views.
 */
package com.cyvivex.fanskit.activities.concession;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cyvivex.fanskit.FanskitResourceIds.LayoutIds;
import com.cyvivex.fanskit.FanskitResourceIds.ViewIds;
import com.cyvivex.fanskit.components.NonScrollableGridView;
import com.cyvivex.fanskit.models.concession.OptionItem;
import com.cyvivex.fanskit.models.concession.ProductOption;
import com.cyvivex.fanskit.network.RequestManager;

public class ProductOptionsAdapter extends BaseAdapter {

    private Context context;
    private ProductOption[] options;
    private RequestManager listener;

    public ProductOptionsAdapter(Context context, ProductOption[] options, RequestManager listener) {
        this.context = context;
        // A null array becomes empty so getCount and getOption need no null checks.
        this.options = (options == null) ? new ProductOption[0] : options;
        this.listener = listener;
    }

    public ProductOption getOption(int position) {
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ProductOption option = getOption(position);

        if (convertView == null) {
            LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = mInflater.inflate(LayoutIds.fe_cell_concession_product_options_holder, parent, false);
        }

        final TextView optionName = (TextView) convertView.findViewById(ViewIds.productItemOptionNameTextView);
        final NonScrollableGridView gridView = (NonScrollableGridView) convertView.findViewById(ViewIds.optionItemsGridView);

        optionName.setText(option.name);
        OptionAdapter adapter = new OptionAdapter(context, option.optionItems, option.optionType, listener);
        // Caps the grid at three columns: 5 items give 3 columns and 2 items give 2.
        gridView.setNumColumns(Math.min(option.optionItems.length, 3));
        gridView.setAdapter(adapter);
        // Replaced on every getView so a recycled row acts on the option it now shows.
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // For the type "single", compared without case, exactly the tapped item ends up
                // selected, matched by reference. Any other type toggles the tapped item alone.
                if (option.optionType.equalsIgnoreCase("single")) {
                    for (OptionItem item : option.optionItems)
                        item.selected = (item == option.optionItems[position]);
                } else {
                    option.optionItems[position].selected = !option.optionItems[position].selected;
                }

                // The cells read the selected flags when drawn, so the grid is redrawn to show the
                // change.
                gridView.invalidateViews();
            }
        });

        return convertView;
    }

}
