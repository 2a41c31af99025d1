/*
 * Shows suggested products as rows, each with an icon, a name and an add button that hands the
 * product to the cart fragment. getView inflates through the fragment's inflater and caches a
 * SuggestedProductHolder in the row's tag. It rebinds on every call so recycled rows show their
 * current product.
 */
package com.cyvivex.fanskit.activities.concession;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyvivex.fanskit.FanskitResourceIds.LayoutIds;
import com.cyvivex.fanskit.FanskitResourceIds.ViewIds;
import com.cyvivex.fanskit.models.concession.Product;
import com.cyvivex.fanskit.network.ImageLoader;
import com.cyvivex.fanskit.network.RequestManager;

/**
 * Reads the suggestions from cartFragment.getSuggestedProducts() on every call and keeps no copy, so the list
 * follows whatever that returns now.
 */
public class SuggestedProductsAdapter extends BaseAdapter {

    private CartFragment cartFragment;
    protected ImageLoader imageLoader;

    public SuggestedProductsAdapter(CartFragment fragment, RequestManager listener) {
        this.cartFragment = fragment;
        this.imageLoader = new ImageLoader(listener);
    }

    public Product getProduct(int position) {
        // Throws when the suggestions are null or the position is past the end.
        return cartFragment.getSuggestedProducts()[position];
    }

    @Override
    public int getCount() {
        // Null suggestions count as an empty list.
        return (cartFragment.getSuggestedProducts() == null) ? 0 : cartFragment.getSuggestedProducts().length;
    }

    @Override
    public Object getItem(int position) {
        return getProduct(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they follow whatever array the fragment returns now.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final Product product = getProduct(position);
        final int addButtonPosition = position;

        final SuggestedProductHolder holder;

        if (convertView == null) {
            // Inflates with the inflater field held by the fragment.
            convertView = cartFragment.inflater.inflate(LayoutIds.fe_cell_concession_cart_suggested_product, parent, false);
            holder = new SuggestedProductHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (SuggestedProductHolder) convertView.getTag();
        }

        holder.bind(addButtonPosition, product);

        return convertView;
    }

    private class SuggestedProductHolder {
        public ImageView image;
        public TextView nameText;
        public ImageButton addButton;

        public SuggestedProductHolder(View view) {
            image = (ImageView) view.findViewById(ViewIds.suggestedProductImageView);
            nameText = (TextView) view.findViewById(ViewIds.suggestedProductNameTextView);
            addButton = (ImageButton) view.findViewById(ViewIds.addSuggestedProductToCartButton);
        }

        public void bind(int position, final Product product) {
            // The icon loads only when both the style and its icon exist.
            if (product.getStyle() != null && product.getStyle().getIcon() != null)
                imageLoader.load(product.getStyle().getIcon(), image);

            nameText.setText(product.getName());
            // The listener captures this product and is replaced on every bind, so a recycled row
            // adds the product it now shows.
            addButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    cartFragment.addProduct(product);
                }
            });
        }
    }
}
