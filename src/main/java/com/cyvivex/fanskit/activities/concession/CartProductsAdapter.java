/*
 * Lists the product configurations of one order item, one row per configuration, for the nested
 * list inside a summary row. getView inflates a row once and caches a CartProductHolder in its
 * tag. bind then sets a numbered, colour-alternating title and a description built by wrapping the
 * configuration's items in a temporary Product. Rows appear only when the first configuration has
 * options.
 */
package com.cyvivex.fanskit.activities.concession;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cyvivex.fanskit.FanskitResourceIds.ColorRes;
import com.cyvivex.fanskit.FanskitResourceIds.LayoutIds;
import com.cyvivex.fanskit.FanskitResourceIds.ViewIds;
import com.cyvivex.fanskit.models.concession.OrderItem;
import com.cyvivex.fanskit.models.concession.Product;
import com.cyvivex.fanskit.models.concession.ProductItem;

public class CartProductsAdapter extends BaseAdapter {

    private Context context;
    private OrderItem orderItem;

    public CartProductsAdapter(Context context, OrderItem orderItem) {
        this.context = context;
        this.orderItem = orderItem;
    }

    /**
     * Each configuration is an array of ProductItem that makes up one unit of the order item.
     */
    public ProductItem[] getProductConfiguration(int position) {
        return orderItem.getProductConfigurations().get(position);
    }

    @Override
    public int getCount() {
        // Returns zero unless the list is non-null, non-empty and its first entry has product
        // options. Only the first entry is checked: with 3 configurations whose first has options,
        // all 3 rows show; if the first has none, no rows show.
        return (orderItem.getProductConfigurations() != null && orderItem.getProductConfigurations().size() > 0 && ProductItem.hasProductOptions(orderItem.getProductConfigurations().get(0))) ? orderItem.getProductConfigurations().size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return getProductConfiguration(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ProductItem[] items = getProductConfiguration(position);

        final CartProductHolder holder;
        if (convertView == null) {
            LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = mInflater.inflate(LayoutIds.fe_cell_concession_cart_product, parent, false);

            holder = new CartProductHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (CartProductHolder) convertView.getTag();
        }

        holder.bind(position, items);

        return convertView;
    }

    private class CartProductHolder {
        private TextView nameText;
        private TextView descriptionText;
        private ViewGroup dividerView;

        public CartProductHolder(View view) {
            nameText = (TextView) view.findViewById(ViewIds.productItemNameTextview);
            descriptionText = (TextView) view.findViewById(ViewIds.productItemDescrtiptionTextView);
            dividerView = (ViewGroup) view.findViewById(ViewIds.productItemsDivider);
        }

        private void bind(int position, ProductItem[] items) {
            // The divider shows only above the first row.
            dividerView.setVisibility((position == 0) ? View.VISIBLE : View.GONE);
            // For an item named Hot Dog, position 1 of 3 configurations reads "Hot Dog 2/3".
            nameText.setText(String.format("%s %d/%d", orderItem.getName(), position + 1, orderItem.getProductConfigurations().size()));
            // Even positions use the red colour resource and odd positions the blue one.
            nameText.setTextColor((position % 2 == 0) ? context.getResources().getColor(ColorRes.fe_canadiens_red_color) : context.getResources().getColor(ColorRes.fe_canadiens_blue_color));

            // A throwaway Product holds only these items so its configuration text can serve as
            // the description.
            Product product = new Product();
            product.setProductItems(items);
            descriptionText.setText(product.getProductConfigurationText(true, context));
        }
    }
}
