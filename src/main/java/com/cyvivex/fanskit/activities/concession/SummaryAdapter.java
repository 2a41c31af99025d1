/*
 * Lists the order items in the fragment's orderItems array, one row per item. Each row has a
 * summary header above a nested non-scrolling list of the item's product configurations, shown by
 * CartProductsAdapter. getView inflates the row and header once, attaches the header, sets the
 * strike-through style and caches a SummaryHolder in the tag. Every call then rebinds the holder
 * with name, quantity, icon, prices, promotions and free-item state, applying the free-item check
 * last.
 */
package com.cyvivex.fanskit.activities.concession;

import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyvivex.fanskit.FanskitResourceIds.LayoutIds;
import com.cyvivex.fanskit.FanskitResourceIds.StringIds;
import com.cyvivex.fanskit.FanskitResourceIds.ViewIds;
import com.cyvivex.fanskit.components.NonScrollableListView;
import com.cyvivex.fanskit.models.concession.OrderItem;
import com.cyvivex.fanskit.network.ImageLoader;
import com.cyvivex.fanskit.network.RequestManager;

public class SummaryAdapter extends BaseAdapter {

    /**
     * Supplies orderItems, the activity and the resources; the array is read again on every call.
     */
    private SummaryFragment fragment;
    protected ImageLoader imageLoader;

    public SummaryAdapter(SummaryFragment fragment, RequestManager listener) {
        super();
        this.fragment = fragment;
        this.imageLoader = new ImageLoader(listener);
    }

    public OrderItem getOrderItem(int position) {
        // Throws when the array is null or the position is past the end.
        return fragment.orderItems[position];
    }

    @Override
    public int getCount() {
        // A null array and an empty array both give 0.
        return (fragment.orderItems != null && fragment.orderItems.length > 0) ? fragment.orderItems.length : 0;
    }

    @Override
    public Object getItem(int position) {
        return getOrderItem(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final LayoutInflater mInflater = fragment.getActivity().getLayoutInflater();
        final OrderItem item = getOrderItem(position);
        final SummaryHolder holder;
        if (convertView == null) {
            convertView = mInflater.inflate(LayoutIds.fe_cell_concession_summary_listview, parent, false);
            // The header is inflated without a parent and then handed to the nested list below.
            View headerView = mInflater.inflate(LayoutIds.fe_layout_concession_cart_list_header, null);
            holder = new SummaryHolder(convertView, headerView);

            // Done only on first inflation, since a recycled row already has its header.
            holder.itemsListView.addHeaderView(headerView);

            // Set once here and kept through recycling, since binding changes only text and
            // visibility.
            holder.oldPriceText.setPaintFlags(holder.oldPriceText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

            convertView.setTag(holder);
        } else {
            holder = (SummaryHolder) convertView.getTag();
        }

        holder.bind(position, item);

        return convertView;
    }

    /**
     * Caches views: the header fields come from the header view, and the list comes from the row.
     */
    public class SummaryHolder {

        public TextView oldPriceText;
        public ImageView productImage;
        public TextView promotionText;
        public TextView nameText;
        public TextView quantityText;
        public TextView priceText;
        public NonScrollableListView itemsListView;

        public SummaryHolder(View mainView, View headerView) {
            oldPriceText = (TextView) headerView.findViewById(ViewIds.productOldPriceTextView);
            productImage = (ImageView) headerView.findViewById(ViewIds.productImageView);
            promotionText = (TextView) headerView.findViewById(ViewIds.productPromotionTextView);
            nameText = (TextView) headerView.findViewById(ViewIds.productNameTextView);
            quantityText = (TextView) headerView.findViewById(ViewIds.quantityOfProductsTextView);
            priceText = (TextView) headerView.findViewById(ViewIds.productPriceTextView);
            itemsListView = (NonScrollableListView) mainView.findViewById(ViewIds.orderItemListView);
        }

        /**
         * Quantity, total and amount saved come straight from the order item. getPromotions must
         * return a non-null array.
         */
        private void bindDetails(OrderItem item) {
            if (item.getStyle() != null && item.getStyle().getIcon() != null)
                imageLoader.load(item.getStyle().getIcon(), productImage);

            nameText.setText(item.getName());
            quantityText.setText(Integer.toString(item.getQuantity()));

            // Shows only the first promotion's name. The old price is rebuilt as total plus amount
            // saved, so a total of 12.00 with 3.00 saved shows 15.00 struck through.
            if (item.getPromotions().length > 0) {
                promotionText.setText(item.getPromotions()[0].getName());

                oldPriceText.setText(
                    String.format(
                        fragment.getResources().getString(StringIds.fe_cash_amount_format),
                        item.getTotal() + item.getAmountSaved()
                    )
                );
                promotionText.setVisibility(View.VISIBLE);
                oldPriceText.setVisibility(View.VISIBLE);
            } else {
                promotionText.setVisibility(View.GONE);
                oldPriceText.setVisibility(View.GONE);
            }

            // Runs after the promotion branch and overrides it: a free item shows the free label
            // as its price and reuses promotionText for the item description, visible even without
            // promotions.
            if (item.isFree()) {
                priceText.setText(StringIds.fe_free_item_label);
                promotionText.setText(item.getItemDescription());
                promotionText.setVisibility(View.VISIBLE);
            } else {
                // Set again here because a recycled row may still show a free item's description.
                promotionText.setVisibility(item.getPromotions().length > 0 ? View.VISIBLE : View.GONE);
                priceText.setText(String.format(fragment.getResources().getString(StringIds.fe_cash_amount_format),  item.getTotal()));
            }
        }

        public void bind(int position, OrderItem item) {
            // Disabled so the nested configuration rows do not react to taps.
            itemsListView.setEnabled(false);
            bindDetails(item);
            // A new adapter on every bind so the nested list shows this item's configurations.
            itemsListView.setAdapter(new CartProductsAdapter(fragment.getActivity(), item));
        }
    }
}
