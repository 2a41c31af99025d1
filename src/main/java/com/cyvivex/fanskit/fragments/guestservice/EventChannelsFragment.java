package com.cyvivex.fanskit.fragments.guestservice;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.pubnub.api.PubnubException;
import com.cyvivex.fanskit.FansApplication;
import com.cyvivex.fanskit.FanskitResourceIds;
import com.cyvivex.fanskit.activities.BaseActivity;
import com.cyvivex.fanskit.activities.FansMainActivity;
import com.cyvivex.fanskit.exceptions.InvalidResponseException;
import com.cyvivex.fanskit.exceptions.NotificationException;
import com.cyvivex.fanskit.core.EventManager;
import com.cyvivex.fanskit.core.GuestAssistTracker;
import com.cyvivex.fanskit.endpoints.GuestAssistEndpoints;
import com.cyvivex.fanskit.fragments.BaseFragment;
import com.cyvivex.fanskit.models.Action;
import com.cyvivex.fanskit.models.ActionArguments;
import com.cyvivex.fanskit.models.Style;
import com.cyvivex.fanskit.models.Ticket;
import com.cyvivex.fanskit.models.guestservice.EventChannel;
import com.cyvivex.fanskit.models.guestservice.EventChannelsIndexResponse;
import com.cyvivex.fanskit.models.notification.Category;
import com.cyvivex.fanskit.models.notification.CategoryKey;
import com.cyvivex.fanskit.models.notification.Message;
import com.cyvivex.fanskit.network.ImageLoader;
import com.cyvivex.fanskit.network.handling.ActivityRequestTask;
import com.cyvivex.fanskit.network.handling.ApiResponse;
import com.cyvivex.fanskit.service.PubnubService;
import com.cyvivex.fanskit.tasks.listeners.MessageListener;
import com.cyvivex.fanskit.util.JsonBundles;

public class EventChannelsFragment extends BaseFragment implements ServiceConnection, AdapterView.OnItemClickListener, ActionArguments {
    //region Constants
    public static final String TAG = EventChannelsFragment.class.getSimpleName();
    //endregion

    //region Fields
    protected Ticket ticket;
    private EventChannel[] eventChannels;
    private ImageLoader imageLoader;
    private GuestAssistTracker threadManager;
    private ChannelMessageListener listener;
    private PubnubService.ReadyListener pubnubCallback;
    private Category category;
    private ChannelAdapter adapter;
    private PubnubService pubnubService;
    //endregion

    private Style style;

    //region Methods
    //region Helpers

    private void applyIndexResponse(EventChannelsIndexResponse response) {
        ticket = response.getTicket();
        eventChannels = response.getEventChannelsArray();

        threadManager.setChannels(eventChannels);
        threadManager.loadAllThreads();
        threadManager.setTicket(ticket);
    }

    protected void bindChannels() {
        View view = getView();
        if (view == null) {
            return;
        }
        TextView seatInfoText = (TextView) view.findViewById(FanskitResourceIds.ViewIds.seat_info_text_view);
        ListView eventChannelsListView = (ListView) view.findViewById(FanskitResourceIds.ViewIds.event_channels_list_view);

        adapter = new ChannelAdapter();
        eventChannelsListView.setAdapter(adapter);
        eventChannelsListView.setOnItemClickListener(this);

        seatInfoText.setText(String.format(getResources().getString(FanskitResourceIds.StringIds.fe_ticket_seat_information),
                ticket.getSection(),
                ticket.getRow(),
                ticket.getSeatNumber()));
    }

    private void loadEventChannels() {
        setLoadingVisible(true);
        executeRequest(GuestAssistEndpoints.getEventChannels(EventManager.getInstance().getCurrentEvent().getId()), new ActivityRequestTask(this) {
            @Override
            public void deliver(ApiResponse apiResponse) {
                if (apiResponse.isSuccessful()) {
                    try {
                        EventChannelsIndexResponse response = (EventChannelsIndexResponse) apiResponse.getBody();
                        applyIndexResponse(response);
                        bindChannels();
                    } catch (InvalidResponseException e) {
                        Log.e(TAG, "Could not get Event feature categories", e);
                        String errorMsg = getResources().getString(FanskitResourceIds.StringIds.fe_response_invalid_error_message);
                        ((BaseActivity) getActivity()).showMessageDialog(errorMsg);
                    }
                } else {
                    if (isAdded() && getFragmentManager().getBackStackEntryCount() > 1) {
                        getFragmentManager().popBackStackImmediate();
                    }
                }
                setLoadingVisible(false);
            }
        });
    }

    private void unsubscribePubnub() {
        if (pubnubService != null) {
            pubnubService.removeReadyListener(pubnubCallback);
            if (category != null && listener != null) {
                pubnubService.unsubscribe(category, listener);
            }
        }
        pubnubService = null;
        pubnubCallback = null;
        listener = null;
    }

    //endregion

    //region View Lifecycle

    @Override
    public View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(FanskitResourceIds.LayoutIds.fe_fragment_guest_assist_event_channels, container, false);
        style = getArguments().getParcelable("STYLE");
        ImageView bannerImageView = (ImageView) view.findViewById(FanskitResourceIds.ViewIds.banner_image_view);
        imageLoader = new ImageLoader(connectionManager);

        ticket = JsonBundles.getJsonValue(savedInstanceState, Ticket.class);
        eventChannels = JsonBundles.getJsonValue(savedInstanceState, EventChannel[].class);
        if (style != null && style.getBanner() != null) {
            imageLoader.load(style.getBanner(), bannerImageView, ImageLoader.CropMode.CENTER);
        }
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
    public void onSaveInstanceState(Bundle outState) {
        JsonBundles.putJsonValue(outState, Ticket.class, ticket);
        JsonBundles.putJsonValue(outState, EventChannel[].class, eventChannels);
        super.onSaveInstanceState(outState);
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
        if (ticket == null) {
            loadEventChannels();
        } else {
            bindChannels();
        }
        showMessage(getString(FanskitResourceIds.StringIds.fe_guest_assist_screen_label));

    }
    //endregion

    //region Click Listener

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        EventChannel eventChannel = threadManager.getChannels()[position];
        if (eventChannel.isAvailable()) {

            if (eventChannel.getMetadataType() != null) {
                //if there are no meta data for shop channel show meta data is empty message
                if (eventChannel.getGuestAssistMetadataArray().length > 0) {
                    Bundle args = new Bundle();
                    args.putInt("selected_channel_id", eventChannel.getId());
                    Action navigateToShopAction = new Action("guestAssistMetadata", args);
                    ((FansMainActivity) getActivity()).navigateTo(navigateToShopAction, true, null);
                } else {
                    ((FansMainActivity) getActivity()).showMessageDialog(getString(FanskitResourceIds.StringIds.fe_shop_order_empty_message));
                }
            } else {
                Bundle args = new Bundle();
                args.putInt("event_channel_id", eventChannel.getId());
                args.putString("EVENT_CHANNEL_WELCOME_MESSAGE", eventChannel.getMessage());
                Action navigateAction = new Action("guestAssistMessage", args);
                ((FansMainActivity) getActivity()).navigateTo(navigateAction, true, null);
            }
        } else {
            ((FansMainActivity) getActivity()).showMessageDialog(getString(FanskitResourceIds.StringIds.fe_guest_service_unavailable_message));
        }
    }
    //endregion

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
                        listener = new ChannelMessageListener();
                        pubnubService.subscribe(category, listener);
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

    private class ChannelMessageListener implements MessageListener {
        @Override
        public void onMessages(Message[] messages) {
            //do nothing
        }

        @Override
        public void onMessage(Message message) {
            if (message.isGuestAssistMessage()) {
                threadManager.recordMessage(message);
                // Before the channel list has loaded there is no adapter yet; bindChannels counts
                // the recorded message then.
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }
        }

        @Override
        public void onError(NotificationException e) {
            Log.e(getString(FanskitResourceIds.StringIds.fe_app_name), "Guest assist notification error", e);
        }
    }

    private class ChannelAdapter extends BaseAdapter {

        public EventChannel getChannel(int position) {
            return threadManager.getChannels()[position];
        }

        @Override
        public int getCount() {
            return ((threadManager.getChannels() != null) ? threadManager.getChannels().length : 0);
        }

        @Override
        public Object getItem(int i) {
            return getChannel(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            EventChannel eventChannel = getChannel(i);

            if (view == null) {
                LayoutInflater inflater = getActivity().getLayoutInflater();
                view = inflater.inflate(FanskitResourceIds.LayoutIds.fe_layout_guestassist_eventchannel, viewGroup, false);
            }

            ImageView eventChannelIconImageView = (ImageView) view.findViewById(FanskitResourceIds.ViewIds.event_channel_icon_image_view);
            eventChannelIconImageView.setImageDrawable(null);
            if (eventChannel.getStyle() != null && eventChannel.getStyle().getIcon() != null) {
                imageLoader.load(eventChannel.getStyle().getIcon(), eventChannelIconImageView);
            }

            TextView channelNameTextView = (TextView) view.findViewById(FanskitResourceIds.ViewIds.channel_name_text_view);
            channelNameTextView.setText(eventChannel.getName());

            TextView unreadMessageCountTextView = (TextView) view.findViewById(FanskitResourceIds.ViewIds.unread_messages_count_text_view);
            int unreadCount = threadManager.countUnread(eventChannel);
            if (unreadCount > 0) {
                unreadMessageCountTextView.setText(String.valueOf(unreadCount));
                unreadMessageCountTextView.setVisibility(View.VISIBLE);
            } else {
                unreadMessageCountTextView.setVisibility(View.INVISIBLE);
            }

            return view;
        }
    }

    //endregion
}
