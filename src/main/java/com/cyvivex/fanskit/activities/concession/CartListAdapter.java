/*
 * Builds one cart row for each product group in the fragment's productGroups list. A group is a
 * list of products, and the row takes its name, price, style and promotion from the group's first
 * entry. getView inflates a row once, attaches a summary header to the row's nested non-scrolling
 * list, and caches the views in a CartItemHolder tag; later calls reuse that holder and only
 * rebind it. Binding fills the header from the group, sets a fresh ProductAdapter on the nested
 * list and wires the remove button back to the fragment by row position. Counts and items are read
 * from the fragment on every call, so the adapter holds no data of its own.
 */
package com.cyvivex.fanskit.activities.concession;

import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyvivex.fanskit.FanskitResourceIds.LayoutIds;
import com.cyvivex.fanskit.FanskitResourceIds.StringIds;
import com.cyvivex.fanskit.FanskitResourceIds.ViewIds;
import com.cyvivex.fanskit.components.NonScrollableListView;
import com.cyvivex.fanskit.models.concession.Product;
import com.cyvivex.fanskit.network.ImageLoader;
import com.cyvivex.fanskit.network.RequestManager;

import java.util.List;

public class CartListAdapter extends BaseAdapter {

    /**
     * Supplies productGroups, the activity's inflater and resources, and receives removeItem
     * calls.
     */
    private CartFragment fragment;
    protected ImageLoader imageLoader;

    public CartListAdapter(CartFragment fragment, RequestManager listener) {
        super();
        this.fragment = fragment;
        // A single loader, built on the given request manager, fills the icons for every row.
        this.imageLoader = new ImageLoader(listener);
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside productGroups.
     */
    public List<Product> getProductGroup(int position) {
        return fragment.productGroups.get(position);
    }

    @Override
    public int getCount() {
        return fragment.productGroups.size();
    }

    @Override
    public Object getItem(int position) {
        return getProductGroup(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so they shift when an earlier group is removed.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        List<Product> productGroup = fragment.productGroups.get(position);

        final CartItemHolder holder;
        if (convertView == null) {
            final LayoutInflater mInflater = fragment.getActivity().getLayoutInflater();
            // Inflated against parent without attaching it, so the row gets the list's layout
            // params.
            convertView = mInflater.inflate(LayoutIds.fe_cell_concession_cart_swipe_list, parent, false);
            View headerView = mInflater.inflate(LayoutIds.fe_layout_concession_cart_list_header, null);
            holder = new CartItemHolder(convertView, headerView);

            // Done only when the row is first inflated; a recycled row already carries this
            // header, and adding it again would stack duplicate headers.
            holder.itemsListView.addHeaderView(headerView);

            // The strike-through flag is set once here and survives recycling, because binding
            // only changes the text and visibility.
            holder.oldPriceText.setPaintFlags(holder.oldPriceText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

            convertView.setTag(holder);
        } else {
            holder = (CartItemHolder) convertView.getTag();
        }

        // Always rebinds, because a recycled view still shows the group it held before.
        holder.bind(position, productGroup);

        return convertView;
    }

    /**
     * Caches the row's views: the price, name and icon fields come from the header view, while the
     * remove button and nested list come from the row itself.
     */
    private class CartItemHolder {

        public Button removeButton;
        public TextView oldPriceText;
        public ImageView productImage;
        public TextView promotionText;
        public TextView nameText;
        public TextView quantityText;
        public TextView priceText;
        public NonScrollableListView itemsListView;

        public CartItemHolder(View mainView, View headerView) {
            removeButton = (Button) mainView.findViewById(ViewIds.removeItemFromListButton);
            oldPriceText = (TextView) headerView.findViewById(ViewIds.productOldPriceTextView);
            productImage = (ImageView) headerView.findViewById(ViewIds.productImageView);
            promotionText = (TextView) headerView.findViewById(ViewIds.productPromotionTextView);
            nameText = (TextView) headerView.findViewById(ViewIds.productNameTextView);
            quantityText = (TextView) headerView.findViewById(ViewIds.quantityOfProductsTextView);
            priceText = (TextView) headerView.findViewById(ViewIds.productPriceTextView);
            itemsListView = (NonScrollableListView) mainView.findViewById(ViewIds.itemInCartListView);
        }

        /**
         * Reads everything from the first product, so the group must be non-empty. Quantity is the
         * group size and prices scale by it. With a promotion, 3 products at 5.00 with a discount
         * of 1.00 show an old price of 15.00 struck through and a price of 12.00; without a
         * promotion only 15.00 shows.
         */
        private void bindGroup(List<Product> products) {
            Product product = products.get(0);
            // The icon loads only when both the style and its icon are present.
            if (product.getStyle() != null && product.getStyle().getIcon() != null)
                imageLoader.load(product.getStyle().getIcon(), productImage);

            nameText.setText(product.getName());
            quantityText.setText(Integer.toString(products.size()));

            if (product.getPromotion() != null) {
                promotionText.setText(product.getPromotion().getName());
                oldPriceText.setText(
                    String.format(
                        fragment.getResources().getString(StringIds.fe_cash_amount_format),
                        products.size() * product.getPrice()
                    )
                );
                priceText.setText(
                    String.format(
                        fragment.getResources().getString(StringIds.fe_cash_amount_format),
                        products.size() * (product.getPrice() - product.getPromotion().getDiscount())
                    )
                );
                // a recycled row may have hidden these for an item without promotion
                promotionText.setVisibility(View.VISIBLE);
                oldPriceText.setVisibility(View.VISIBLE);
            } else {
                promotionText.setVisibility(View.GONE);
                oldPriceText.setVisibility(View.GONE);
                priceText.setText(String.format(fragment.getResources().getString(StringIds.fe_cash_amount_format),  products.size() * product.getPrice()));
            }
        }

        /**
         * A new ProductAdapter is set on every bind so the nested list matches this group's
         * products.
         */
        public void bind(final int position, List<Product> products) {
            bindGroup(products);
            itemsListView.setAdapter(new ProductAdapter(fragment.getActivity(), products));
            // Disabled so the nested list does not react to taps on its items.
            itemsListView.setEnabled(false);

            // The listener is replaced on every bind, so a recycled row removes the position it
            // now shows rather than the one it was created for.
            removeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    fragment.removeItem(position);
                }
            });
        }
    }
}
