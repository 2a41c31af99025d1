/*
 * Shows the user's past orders, fetched again each time the fragment starts. The server's order
 * array goes to OrderHistoryAdapter, whose rows each show an order title, date and total and hold
 * a nested list built by OrderItemAdapter. Each order-item row in turn holds a product header view
 * plus a CartProductsAdapter list for that item. An empty-state text is shown when the server
 * returns no orders.
 */
package com.cyvivex.fanskit.fragments.profile;

import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.cyvivex.fanskit.FanskitResourceIds;
import com.cyvivex.fanskit.activities.BaseActivity;
import com.cyvivex.fanskit.activities.concession.CartProductsAdapter;
import com.cyvivex.fanskit.exceptions.InvalidResponseException;
import com.cyvivex.fanskit.components.NonScrollableListView;
import com.cyvivex.fanskit.components.TimeAgoTextView;
import com.cyvivex.fanskit.endpoints.ProfileEndpoints;
import com.cyvivex.fanskit.fragments.BaseFragment;
import com.cyvivex.fanskit.models.concession.OrderItem;
import com.cyvivex.fanskit.models.profile.OrderHistoryResponse;
import com.cyvivex.fanskit.models.profile.UserOrdersHistoryResponse;
import com.cyvivex.fanskit.network.ImageLoader;
import com.cyvivex.fanskit.network.handling.ActivityRequestTask;
import com.cyvivex.fanskit.network.handling.ApiResponse;

public class ProfileUserOrdersHistoryFragment extends BaseFragment {


    private ViewGroup rootView;
    private ListView orderListView;

    /**
     * On success it sets the empty-state visibility and installs a new adapter over the returned
     * array. If the body cannot be read, the error is only logged and the screen keeps what it
     * had.
     */
    private void loadOrdersHistory() {
        ((BaseActivity) getActivity()).setLoadingVisible(true);
        executeRequest(ProfileEndpoints.getOrdersHistory(),
                new ActivityRequestTask(this) {
                    @Override
                    public void deliver(ApiResponse response) {
                        ((BaseActivity) ProfileUserOrdersHistoryFragment.this.getActivity()).setLoadingVisible(false);
                        if (response.isSuccessful()) {
                            try {
                                UserOrdersHistoryResponse userOrdersHistory =
                                        (UserOrdersHistoryResponse) response.getBody();

                                // The empty-state text shows only when the server returns zero
                                // orders. Each getUserOrdersArray call may throw InvalidResponseException,
                                // which the catch below logs.
                                rootView.findViewById(FanskitResourceIds.ViewIds.order_history_empty_text_view).setVisibility(userOrdersHistory.getUserOrdersArray().length > 0 ? View.GONE : View.VISIBLE);
                                orderListView.setAdapter(new OrderHistoryAdapter(userOrdersHistory.getUserOrdersArray()));
                            } catch (InvalidResponseException e) {
                                Log.e("ProfileOrdersHistoryFragment", "Could not get list of Orders", e);
                            }
                        } else {
                            ((BaseActivity) ProfileUserOrdersHistoryFragment.this.getActivity()).handleApiError(response);
                        }
                    }
                }
        );
    }

    @Override
    protected View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reuses the concession summary layout and its summaryListView to hold the orders;
        // dividers are set to zero height.
        rootView = (ViewGroup) inflater.inflate(FanskitResourceIds.LayoutIds.fe_activity_concession_summary, container, false);
        orderListView = (ListView) rootView.findViewById(FanskitResourceIds.ViewIds.summaryListView);
        orderListView.setDividerHeight(0);
        return rootView;

    }

    @Override
    public void onBeforeStart() {
        super.onBeforeStart();
        setScreenName(getString(FanskitResourceIds.StringIds.fe_analytics_source_id_screen_name_history));
    }


    /**
     * Loading in onStart instead of onCreateContentView refreshes the history each time the
     * fragment becomes visible again.
     */
    @Override
    public void onStart() {
        super.onStart();
        loadOrdersHistory();

        showMessage(getString(FanskitResourceIds.StringIds.fe_order_history_screen_title));

    }


    /**
     * Holds the array it is given; a null array gives zero rows.
     */
    private class OrderHistoryAdapter extends BaseAdapter {

        private OrderHistoryResponse[] orders;

        private OrderHistoryAdapter(OrderHistoryResponse[] orders) {
            this.orders = orders;
        }

        public OrderHistoryResponse getOrder(int position) {
            return orders[position];
        }

        @Override
        public int getCount() {
            return orders != null ? orders.length : 0;
        }

        @Override
        public Object getItem(int position) {
            return getOrder(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Views are looked up on every call without a holder, and a new OrderItemAdapter is set on
         * the row's inner list for each bind, so a recycled row shows the new order's items.
         */
        @Override
        public View getView(int position, View row, ViewGroup parent) {
            LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            OrderHistoryResponse order = getOrder(position);
            if (row == null) {
                row = inflater.inflate(FanskitResourceIds.LayoutIds.fe_cell_profile_user_order_history_header, parent, false);
            }

            // The label format takes the order id, and the order status is then appended after " -
            // ".
            String orderTitle = String.format(getResources().getString(FanskitResourceIds.StringIds.fe_order_label_name), order.getId());
            orderTitle += String.format(" - %s", order.getStatus());

            ((TextView) row.findViewById(FanskitResourceIds.ViewIds.order_history_cell_order_title)).setText(orderTitle);
            ((TimeAgoTextView) row.findViewById(FanskitResourceIds.ViewIds.order_history_cell_order_date)).setDate(order.getTransactionCreatedDate());

            ((ListView) row.findViewById(FanskitResourceIds.ViewIds.ordersListView)).setAdapter(new OrderItemAdapter(order.getOrderItems()));

            String totalTxt = String.format(getActivity().getResources().getString(FanskitResourceIds.StringIds.fe_cash_amount_format), order.getTotal());

             ((TextView) row.findViewById(FanskitResourceIds.ViewIds.order_history_cell_order_total_value)).setText(totalTxt);

            return row;
        }

    }


    /**
     * Each instance makes its own ImageLoader from the fragment's connectionManager; getOrderItems
     * returning null gives zero rows.
     */
    private class OrderItemAdapter extends BaseAdapter {

        private OrderItem[] items;
        protected ImageLoader imageLoader;

        private OrderItemAdapter(OrderItem[] items) {
            this.items = items;
            this.imageLoader = new ImageLoader(connectionManager);
        }

        public OrderItem getOrderItem(int position) {
            return items[position];
        }

        @Override
        public int getCount() {
            return items != null ? items.length : 0;
        }

        @Override
        public Object getItem(int position) {
            return getOrderItem(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }


        /**
         * Product fields live in a separate header view that is added to the row's nested list, so
         * they are found in headerView, not row.
         */
        private class OrderItemViewHolder {

            private NonScrollableListView itemsListView;
            private ImageView productImageView;
            private TextView oldPriceTextView;
            private TextView promotionTextView;
            private TextView productNameTextView;
            private TextView quantityTextView;
            private TextView priceTextView;


            public OrderItemViewHolder(View row, View headerView) {

                oldPriceTextView = (TextView) headerView.findViewById(FanskitResourceIds.ViewIds.productOldPriceTextView);
                productImageView = (ImageView) headerView.findViewById(FanskitResourceIds.ViewIds.productImageView);
                promotionTextView = (TextView) headerView.findViewById(FanskitResourceIds.ViewIds.productPromotionTextView);
                productNameTextView = (TextView) headerView.findViewById(FanskitResourceIds.ViewIds.productNameTextView);
                quantityTextView = (TextView) headerView.findViewById(FanskitResourceIds.ViewIds.quantityOfProductsTextView);
                priceTextView = (TextView) headerView.findViewById(FanskitResourceIds.ViewIds.productPriceTextView);
                itemsListView = (NonScrollableListView) row.findViewById(FanskitResourceIds.ViewIds.orderItemListView);
            }

            /**
             * With at least one promotion, only the first promotion's name is shown, and the old
             * price is total plus amountSaved: a total of 8.00 with 2.00 saved shows 10.00, struck
             * through. Without promotions both views are hidden.
             */
            private void bindProductRow(OrderItem orderItem) {

                if (orderItem.getPromotions().length > 0) {

                    promotionTextView.setText(orderItem.getPromotions()[0].getName());

                    oldPriceTextView.setText(String.format(getActivity().getResources().getString(FanskitResourceIds.StringIds.fe_cash_amount_format), orderItem.getTotal() + orderItem.getAmountSaved()));
                    promotionTextView.setVisibility(View.VISIBLE);
                    oldPriceTextView.setVisibility(View.VISIBLE);
                } else {
                    promotionTextView.setVisibility(View.GONE);
                    oldPriceTextView.setVisibility(View.GONE);
                }


                // The icon is loaded only when the item has a style and that style has an icon.
                if (orderItem.getStyle() != null &&
                        orderItem.getStyle().getIcon() != null) {
                    imageLoader.load(orderItem.getStyle().getIcon(), productImageView);
                }

                productNameTextView.setText(orderItem.getName());
                quantityTextView.setText(Integer.toString(orderItem.getQuantity()));
                priceTextView.setText(String.format(getActivity().getResources().getString(FanskitResourceIds.StringIds.fe_cash_amount_format), orderItem.getTotal()));

            }


            /**
             * The product header is bound first; the nested CartProductsAdapter then lists the
             * item's contents below that header.
             */
            public void bind(OrderItem orderItem) {

                bindProductRow(orderItem);

                itemsListView.setAdapter(new CartProductsAdapter(
                        getActivity(),
                        orderItem));
            }

        }

        @Override
        public View getView(int position, View row, ViewGroup parent) {
            LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            OrderItem orderItem = getOrderItem(position);

            OrderItemViewHolder holder;
            if (row == null) {
                row = inflater.inflate(FanskitResourceIds.LayoutIds.fe_cell_concession_summary_listview, parent, false);
                // Inflated with no parent because it is added as a list header, not to a layout;
                // each new row gets its own header.
                View headerView = inflater.inflate(FanskitResourceIds.LayoutIds.fe_layout_concession_cart_list_header, null);
                holder = new OrderItemViewHolder(row, headerView);
                holder.itemsListView.addHeaderView(headerView);
                // The strike-through flag is set once when the row is created, and it stays on the
                // view when the row is recycled.
                holder.oldPriceTextView.setPaintFlags(holder.oldPriceTextView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                row.setTag(holder);
            } else {
                holder = (OrderItemViewHolder) row.getTag();
            }

            holder.bind(orderItem);

            return row;
        }


    }

}
