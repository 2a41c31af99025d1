/*
 * Adapter that lists a cart's products with a numbered, colour-alternated name and a configuration
 * description for each. Rows reuse a view holder stored in the row's tag. The list stays empty
 * unless the first product's items have options, in which case every product is shown.
 */
package com.cyvivex.fanskit.activities.concession;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cyvivex.fanskit.FanskitResourceIds;
import com.cyvivex.fanskit.models.concession.Product;
import com.cyvivex.fanskit.models.concession.ProductItem;

import java.util.List;

/**
 *  Shows list of products, when the first product has options
 */
public class ProductAdapter extends BaseAdapter {
    private Context context;
    private List<Product> products;

    public ProductAdapter(Context context, List<Product> products) {
        this.context = context;
        this.products = products;
    }

    public Product getProduct(int position) {
        return products.get(position);
    }

    /**
     * Only the first product is checked: if its items have no options, the count is 0 and no rows
     * are shown, whatever the other products hold; an empty list also gives 0.
     */
    @Override
    public int getCount() {
        boolean hasProductOptions = false;
        if (products.size() > 0) {
            hasProductOptions = ProductItem.hasProductOptions(products.get(0).getProductItems());
        }
        return hasProductOptions ? products.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return getProduct(position);
    }

    @Override
    public long getItemId(int position) {
        // Position doubles as id, as in OptionAdapter.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Read straight from the list, which getView only reaches for positions below getCount.
        final Product product = products.get(position);
        ProductViewHolder holder;

        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(FanskitResourceIds.LayoutIds.fe_cell_concession_cart_product, parent, false);
            holder = new ProductViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ProductViewHolder) convertView.getTag();
        }

        holder.bind(position, product);

        return convertView;
    }

    private class ProductViewHolder {
        private TextView nameTextView;
        private TextView descriptionTextView;
        private ViewGroup dividerView;

        public ProductViewHolder(View itemView) {
            nameTextView = (TextView) itemView.findViewById(FanskitResourceIds.ViewIds.productItemNameTextview);
            descriptionTextView = (TextView) itemView.findViewById(FanskitResourceIds.ViewIds.productItemDescrtiptionTextView);
            dividerView = (ViewGroup) itemView.findViewById(FanskitResourceIds.ViewIds.productItemsDivider);
        }

        private void bind(int position, Product product) {
            // The divider appears only on the first row; recycled rows are reset to GONE for other
            // positions.
            dividerView.setVisibility(position == 0 ? View.VISIBLE : View.GONE);

            // Numbering counts from one over the full list size, e.g. position 0 of 3 products
            // reads "Name 1/3".
            nameTextView.setText(String.format("%s %d/%d", product.getName(), position + 1, products.size()));
            // Even positions are red and odd ones blue, so positions 0 and 2 share a colour.
            int color = position % 2 == 0 ? context.getResources().getColor(FanskitResourceIds.ColorRes.fe_canadiens_red_color) :
                    context.getResources().getColor(FanskitResourceIds.ColorRes.fe_canadiens_blue_color);
            nameTextView.setTextColor(color);
            // The configuration text comes from the product itself, called with false and the
            // context.
            descriptionTextView.setText(product.getProductConfigurationText(false, context));
        }
    }
}
