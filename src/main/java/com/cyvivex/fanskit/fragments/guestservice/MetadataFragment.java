package com.cyvivex.fanskit.fragments.guestservice;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.pubnub.api.PubnubException;
import com.cyvivex.fanskit.FansApplication;
import com.cyvivex.fanskit.FanskitResourceIds;
import com.cyvivex.fanskit.activities.BaseActivity;
import com.cyvivex.fanskit.activities.FansMainActivity;
import com.cyvivex.fanskit.activities.concession.CartProductsAdapter;
import com.cyvivex.fanskit.exceptions.NotificationException;
import com.cyvivex.fanskit.components.NonScrollableListView;
import com.cyvivex.fanskit.components.TimeAgoTextView;
import com.cyvivex.fanskit.core.GuestAssistTracker;
import com.cyvivex.fanskit.fragments.BaseFragment;
import com.cyvivex.fanskit.models.Action;
import com.cyvivex.fanskit.models.ActionArguments;
import com.cyvivex.fanskit.models.concession.OrderItem;
import com.cyvivex.fanskit.models.guestservice.EventChannel;
import com.cyvivex.fanskit.models.guestservice.GuestAssistMetadata;
import com.cyvivex.fanskit.models.notification.Category;
import com.cyvivex.fanskit.models.notification.CategoryKey;
import com.cyvivex.fanskit.models.notification.Message;
import com.cyvivex.fanskit.models.profile.OrderHistoryResponse;
import com.cyvivex.fanskit.network.ImageLoader;
import com.cyvivex.fanskit.service.PubnubService;
import com.cyvivex.fanskit.tasks.listeners.MessageListener;

public class MetadataFragment extends BaseFragment implements ServiceConnection, AdapterView.OnItemClickListener, ActionArguments {

    //region Constants
    public static final String TAG = MetadataFragment.class.getSimpleName();

    //endregion

    private GuestAssistTracker threadManager;
    private EventChannel channel;
    private OrderMetadataAdapter adapter;
    private PubnubService pubnubService;
    private Category category;
    private MetadataFragment.MetadataMessageListener messageListener;
    private PubnubService.ReadyListener pubnubCallback;

    //region Helpers
    // builds a summary of the order and the names of its items, passed on as the metadata detail
    private String buildOrderSummary(GuestAssistMetadata guestAssistMetadata) {
        StringBuilder summary;
        OrderHistoryResponse order = guestAssistMetadata.getOrder();
        summary = new StringBuilder(String.format("%s - %s \n", order.getId(), order.getStatus()));
        OrderItem[] orderItems = order.getOrderItems();
        int count = orderItems.length;
        for (int i = 0; i < count; i++) {
            summary.append(orderItems[i].getName());
            if (i < count - 1) {
                summary.append("\n");
            }
        }
        return summary.toString();
    }

    private void bindMetadataList() {
        View view = getView();
        if (view == null) {
            return;
        }
        final ListView metadataListView = (ListView) view.findViewById(FanskitResourceIds.ViewIds.metadata_list_view);
        adapter = new OrderMetadataAdapter(channel.getGuestAssistMetadataArray());
        metadataListView.setAdapter(adapter);
        metadataListView.setOnItemClickListener(this);

    }

    private void unsubscribePubnub() {
        if (pubnubService != null) {
            pubnubService.removeReadyListener(pubnubCallback);

            if (category != null && messageListener != null) {
                pubnubService.unsubscribe(category, messageListener);
            }
        }

        pubnubService = null;
        pubnubCallback = null;
        messageListener = null;
    }

    @Override
    public View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(FanskitResourceIds.LayoutIds.fe_fragment_guestassist_metadata, container, false);

        TextView textView = (TextView) view.findViewById(FanskitResourceIds.ViewIds.metadata_top_text_view);
        textView.setText(getString(FanskitResourceIds.StringIds.fe_order_metadata_header_text));

        channel = threadManager.findChannel(getArguments().getInt("selected_channel_id"));

        //pubnub
        Intent intent = new Intent(getActivity(), PubnubService.class);
        getActivity().bindService(intent, this, Context.BIND_AUTO_CREATE);

        return view;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        threadManager = ((FansApplication) activity.getApplication()).getFansKit().getGuestAssistThreadManager();
    }

    @Override
    public void onDestroyView() {
        unsubscribePubnub();
        getActivity().unbindService(this);
        adapter = null;
        super.onDestroyView();
    }

    @Override
    public void onStart() {
        super.onStart();
        bindMetadataList();
        showMessage(getString(FanskitResourceIds.StringIds.fe_guest_service_title));
    }
    //endregion

    //region Click Listener

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {

        GuestAssistMetadata metadata = channel.getGuestAssistMetadataArray()[position];
        Bundle args = new Bundle();
        args.putInt("event_channel_id", channel.getId());
        args.putString("EVENT_CHANNEL_WELCOME_MESSAGE", channel.getMessage());
        args.putInt("metadata_bundle_id", metadata.getOrder().getId());
        args.putString("METADATA_DETAIL_STRING_KEY", buildOrderSummary(metadata));
        Action action = new Action("guestAssistMessage", args);
        ((FansMainActivity) getActivity()).navigateTo(action, true, null);
    }


    @Override
    public void onServiceConnected(ComponentName componentName, IBinder binder) {
        pubnubService = ((PubnubService.PubnubBinder) binder).getService();
        pubnubCallback = new PubnubService.ReadyListener() {
            @Override
            public void onReady() {
                final CategoryKey key = CategoryKey.GUEST_ASSIST;
                try {
                    Category[] categories = pubnubService.getCategories(key);
                    if (categories != null && categories.length > 0) {
                        category = categories[0];
                        messageListener = new MetadataMessageListener();
                        pubnubService.subscribe(category, messageListener);
                    }
                } catch (PubnubException e) {
                    Log.e(getString(FanskitResourceIds.StringIds.fe_app_name), "Unable to subscribe to pubnub guest assist notification", e);
                    String errorMsg = getResources().getString(FanskitResourceIds.StringIds.fe_response_invalid_error_message);
                    ((BaseActivity) getActivity()).showMessageDialog(errorMsg);
                }
            }
        };
        pubnubService.addReadyListener(pubnubCallback);

    }

    @Override
    public void onServiceDisconnected(ComponentName componentName) {
        unsubscribePubnub();
    }

    //endregion

    //region Inner Classes


    private class MetadataMessageListener implements MessageListener {
        @Override
        public void onMessages(Message[] messages) {
            //do nothing
        }

        @Override
        public void onMessage(Message message) {
            if (message.isGuestAssistMessage()) {
                threadManager.recordMessage(message);
                adapter.notifyDataSetChanged();
            }
        }

        @Override
        public void onError(NotificationException e) {
            Log.e(getString(FanskitResourceIds.StringIds.fe_app_name), "Guest assist notification error", e);
        }
    }


    private class OrderMetadataAdapter extends BaseAdapter {
        private GuestAssistMetadata[] metadataItems;

        private OrderMetadataAdapter(GuestAssistMetadata[] metadataItems) {
            this.metadataItems = metadataItems;
        }

        public GuestAssistMetadata getMetadata(int position) {
            return metadataItems[position];
        }

        @Override
        public int getCount() {
            return ((metadataItems != null) ? metadataItems.length : 0);
        }

        @Override
        public Object getItem(int i) {
            return getMetadata(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View existing, ViewGroup viewGroup) {
            final GuestAssistMetadata metadata = getMetadata(i);
            final OrderHistoryResponse order = metadata.getOrder();
            View view;
            if (existing == null) {
                LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                view = inflater.inflate(FanskitResourceIds.LayoutIds.fe_cell_guest_assist_metadata_header, viewGroup, false);
            } else {
                view = existing;
            }

            String orderTitle = String.format(getResources().getString(FanskitResourceIds.StringIds.fe_order_label_name), order.getId());
            orderTitle = orderTitle + String.format(" - %s", order.getStatus());

            //unread messages count
            TextView unreadMessageCountTextView = (TextView) view.findViewById(FanskitResourceIds.ViewIds.unread_messages_count_text_view);
            int unreadCount = threadManager.countNewMessages(metadata, channel);
            if (unreadCount > 0) {
                unreadMessageCountTextView.setText(String.valueOf(unreadCount));
                unreadMessageCountTextView.setVisibility(View.VISIBLE);
            } else {
                unreadMessageCountTextView.setVisibility(View.INVISIBLE);
            }
            //order info
            TextView orderTitleTextView = (TextView) view.findViewById(FanskitResourceIds.ViewIds.order_history_cell_order_title);
            orderTitleTextView.setText(orderTitle);
            //order date
            TimeAgoTextView orderDateTextView = (TimeAgoTextView) view.findViewById(FanskitResourceIds.ViewIds.order_history_cell_order_date);
            orderDateTextView.setDate(order.getTransactionCreatedDate());

            ListView orderListView = (ListView) view.findViewById(FanskitResourceIds.ViewIds.orders_list_view);
            ListAdapter orderAdapter = new OrderItemAdapter(order.getOrderItems());
            orderListView.setAdapter(orderAdapter);

            String totalTitle = getResources().getString(FanskitResourceIds.StringIds.fe_order_history_total_with_taxes_title);
            String totalValue = String.format(getResources().getString(FanskitResourceIds.StringIds.fe_cash_amount_format), order.getTotal());
            final TextView orderTotalTextView = (TextView) view.findViewById(FanskitResourceIds.ViewIds.order_history_cell_order_total_value);
            orderTotalTextView.setText(totalTitle + totalValue);

            return view;
        }

        private class OrderItemAdapter extends BaseAdapter {
            private OrderItem[] items;
            protected ImageLoader imageLoader;

            private OrderItemAdapter(OrderItem[] items) {
                this.items = items;
                imageLoader = new ImageLoader(connectionManager);
            }

            public OrderItem getOrderItem(int position) {
                return items[position];
            }

            @Override
            public int getCount() {
                return ((items != null) ? items.length : 0);
            }

            @Override
            public Object getItem(int i) {
                return getOrderItem(i);
            }

            @Override
            public long getItemId(int i) {
                return i;
            }

            @Override
            public View getView(int i, View existingView, ViewGroup viewGroup) {
                final OrderItem orderItem = getOrderItem(i);
                View view;
                OrderItemViewHolder viewHolder;

                if (existingView == null) {
                    LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    view = inflater.inflate(FanskitResourceIds.LayoutIds.fe_cell_concession_summary_listview, viewGroup, false);
                    View header = inflater.inflate(FanskitResourceIds.LayoutIds.fe_layout_concession_cart_list_header, null);
                    viewHolder = new OrderItemViewHolder(view, header);
                    viewHolder.orderItemList.addHeaderView(header);
                    //this a text view strike through helper
                    viewHolder.oldPriceText.setPaintFlags(viewHolder.oldPriceText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    view.setTag(viewHolder);
                } else {
                    view = existingView;
                    viewHolder = (OrderItemViewHolder) view.getTag();
                }

                viewHolder.bind(orderItem);

                return view;
            }

            private class OrderItemViewHolder {
                private ImageView imageView;
                private TextView nameText, priceText, promotionText, oldPriceText, quantityText;
                private ListView orderItemList;

                public OrderItemViewHolder(View view, View header) {
                    oldPriceText = (TextView) header.findViewById(FanskitResourceIds.ViewIds.productOldPriceTextView);
                    imageView = (ImageView) header.findViewById(FanskitResourceIds.ViewIds.productImageView);
                    promotionText = (TextView) header.findViewById(FanskitResourceIds.ViewIds.productPromotionTextView);
                    nameText = (TextView) header.findViewById(FanskitResourceIds.ViewIds.productNameTextView);
                    quantityText = (TextView) header.findViewById(FanskitResourceIds.ViewIds.quantityOfProductsTextView);
                    priceText = (TextView) header.findViewById(FanskitResourceIds.ViewIds.productPriceTextView);
                    orderItemList = (NonScrollableListView) view.findViewById(FanskitResourceIds.ViewIds.orderItemListView);
                }

                private void bindItemViews( OrderItem orderItem) {
                    if (orderItem.getPromotions().length > 0) {
                        promotionText.setText(orderItem.getPromotions()[0].getName());
                        oldPriceText.setText(String.format(getActivity().getResources().getString(FanskitResourceIds.StringIds.fe_cash_amount_format), orderItem.getTotal() + orderItem.getAmountSaved()));
                        promotionText.setVisibility(View.VISIBLE);
                        oldPriceText.setVisibility(View.VISIBLE);
                    } else {
                        promotionText.setVisibility(View.GONE);
                        oldPriceText.setVisibility(View.GONE);
                    }

                    imageView.setImageDrawable(null);
                    if (orderItem.getStyle() != null && orderItem.getStyle().getIcon() != null) {
                        imageLoader.load(orderItem.getStyle().getIcon(), imageView);
                    }

                    nameText.setText(orderItem.getName());
                    quantityText.setText(Integer.toString(orderItem.getQuantity()));
                    priceText.setText(String.format(getActivity().getResources().getString(FanskitResourceIds.StringIds.fe_cash_amount_format), orderItem.getTotal()));
                }

                public void bind(final OrderItem orderItem) {
                    bindItemViews( orderItem);
                    orderItemList.setAdapter(new CartProductsAdapter(getActivity(), orderItem));
                }
            }
        }
    }
    //endregion
}
