/*
 * Runs a guest-service chat screen. The arguments supply the event channel, an optional metadata
 * bundle and intro texts. The thread id comes from the GuestAssistTracker or, failing that, from
 * the arguments. The list starts with locally built intro messages, followed by the server history
 * when a thread exists. Sending posts to the server and, on success, records the returned thread
 * and appends the text locally. Replies arrive through a PubnubService subscription and are shown
 * only when they belong to the current thread. While the screen is resumed, a broadcast receiver
 * stops guest-assist push alerts from going further.
 */
package com.cyvivex.fanskit.fragments.guestservice;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import com.pubnub.api.PubnubException;
import com.cyvivex.fanskit.FansApplication;
import com.cyvivex.fanskit.FanskitResourceIds;
import com.cyvivex.fanskit.activities.BaseActivity;
import com.cyvivex.fanskit.core.DeviceRegistration;
import com.cyvivex.fanskit.core.EventManager;
import com.cyvivex.fanskit.core.GuestAssistTracker;
import com.cyvivex.fanskit.exceptions.InvalidResponseException;
import com.cyvivex.fanskit.exceptions.NotificationException;
import com.cyvivex.fanskit.fragments.BaseFragment;
import com.cyvivex.fanskit.models.Action;
import com.cyvivex.fanskit.models.ActionArguments;
import com.cyvivex.fanskit.models.Ticket;
import com.cyvivex.fanskit.models.guestservice.MessageCreateRequest;
import com.cyvivex.fanskit.models.guestservice.MessageCreateResponse;
import com.cyvivex.fanskit.models.guestservice.ThreadShowResponse;
import com.cyvivex.fanskit.models.notification.Category;
import com.cyvivex.fanskit.models.notification.CategoryKey;
import com.cyvivex.fanskit.models.notification.Message;
import com.cyvivex.fanskit.models.pushNotification.OrderedBroadcastPriority;
import com.cyvivex.fanskit.endpoints.GuestAssistEndpoints;
import com.cyvivex.fanskit.network.handling.ActivityRequestTask;
import com.cyvivex.fanskit.network.handling.ApiResponse;
import com.cyvivex.fanskit.service.PubnubService;
import com.cyvivex.fanskit.tasks.listeners.MessageListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class ChatMessagesFragment extends BaseFragment implements ServiceConnection, View.OnClickListener, ActionArguments, OrderedBroadcastPriority {
    public static final String TAG = ChatMessagesFragment.class.getSimpleName();
    private static final CategoryKey guestAssistCategoryKey = CategoryKey.GUEST_ASSIST;
    /**
     * Holds the intro messages plus history and new messages. It is nulled in onDestroyView, so
     * onStart rebuilds it for a new view.
     */
    protected List<Message> messages;
    protected String welcomeMessage;
    protected Ticket ticket;
    protected String metadataDetail;
    /**
     * Zero or less means there is no thread yet. bindThread sets it once, from the first
     * successful send.
     */
    private int threadId;
    private int eventChannelId;
    private int metadataBundleId;
    private ListView messagesList;
    private MessageAdapter messagesAdapter;
    private EditText inputEditText;
    private Button sendButton;
    private SimpleDateFormat dateFormat;
    private Calendar calendar;
    private GuestAssistTracker guestAssistThreadManager;
    private PubnubService pubnubService;
    private PubnubService.ReadyListener pubnubListener;
    /**
     * The first guest-assist category from the service, kept so the subscription can be removed
     * later.
     */
    private Category category;
    private GuestAssistMessageListener messageListener;
    /**
     * Created with the view, registered in onResume and unregistered in onPause.
     */
    private BroadcastReceiver notificationReceiver;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        guestAssistThreadManager = ((FansApplication) activity.getApplication()).getFansKit().getGuestAssistThreadManager();
    }

    @Override
    public View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(FanskitResourceIds.LayoutIds.fe_fragment_guest_assist_messages, container, false);

        messagesList = (ListView) view.findViewById(FanskitResourceIds.ViewIds.messages_list_view);
        inputEditText = (EditText) view.findViewById(FanskitResourceIds.ViewIds.input_message_edit_text);
        sendButton = (Button) view.findViewById(FanskitResourceIds.ViewIds.send_message_button);
        sendButton.setText(getString(FanskitResourceIds.StringIds.fe_guest_assist_send_message_label));
        sendButton.setOnClickListener(this);
        dateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        calendar = Calendar.getInstance();
        //extract eventChannelId
        Bundle arguments = getArguments();
        eventChannelId = arguments.getInt("event_channel_id");
        //extract metadataBundleId
        metadataBundleId = arguments.getInt("metadata_bundle_id");
        //extract welcome message detail
        welcomeMessage = arguments.getString("EVENT_CHANNEL_WELCOME_MESSAGE");

        //retrieve threadId
        if (metadataBundleId > 0) {
            // An order-specific thread is used when a metadata bundle id is positive; otherwise
            // the channel's own thread is used.
            threadId = guestAssistThreadManager.getOrderThreadId(metadataBundleId, eventChannelId);
        } else {
            threadId = guestAssistThreadManager.getChannelThreadId(eventChannelId);
        }

        // If the tracker has no thread, the thread_id argument is used instead. A missing key
        // yields 0, which leaves the chat without a thread until the first send.
        if (threadId <= 0) {
            threadId = arguments.getInt("thread_id");
        }
        ticket = guestAssistThreadManager.getTicket();

        //extract metadata detail
        metadataDetail = arguments.getString("METADATA_DETAIL_STRING_KEY");

        // The receiver must exist before onResume registers it.
        createNotificationReceiver();

        Intent pubnubIntent = new Intent(getActivity(), PubnubService.class);
        // This bind is paired with unbindService in onDestroyView. onServiceConnected then
        // subscribes once the service reports it is ready.
        getActivity().bindService(pubnubIntent, this, Context.BIND_AUTO_CREATE);
        return view;
    }

    /**
     * Builds the fixed opening of the chat in this order: the welcome text, the seat from the
     * ticket, then the metadata detail, each only if present.
     */
    protected void initMessages() {
        messages = new ArrayList<>();

        if (welcomeMessage != null) {
            Message welcomeMsg = new Message(welcomeMessage, true, null);
            messages.add(welcomeMsg);
        }

        if (ticket != null) {
            String seatInfoMessage = String.format(getString(FanskitResourceIds.StringIds.fe_user_seat_message),
                    ticket.getSection(),
                    ticket.getRow(),
                    ticket.getSeatNumber());

            messages.add(new Message(seatInfoMessage, false, null));
        }

        if (metadataDetail != null) {
            Message metadataMsg = new Message(metadataDetail, false, null);
            messages.add(metadataMsg);
        }
    }

    @Override
    public void onClick(View view) {
        String message = inputEditText.getText().toString();
        inputEditText.setText("");
        // The field is cleared even when it is empty, but empty input sends nothing.
        if (message.length() > 0) {
            sendMessage(message);
        }
    }

    @Override
    public void onDestroyView() {
        // Unsubscribing before unbinding stops new messages from reaching a list that is nulled
        // next.
        unsubscribePubnub();
        getActivity().unbindService(this);
        messages = null;
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        // Marks the thread read at the moment the screen is left; onResume does the same on
        // return. Without a thread there is nothing to mark.
        if (threadId > 0) {
            Calendar c = Calendar.getInstance();
            guestAssistThreadManager.saveLastReadDate(threadId, c.getTime());
        }
        FansApplication application = (FansApplication) getActivity().getApplication();
        application.getFansKit().unregisterNotificationReceiver(notificationReceiver);
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (threadId > 0) {
            Calendar c = Calendar.getInstance();
            guestAssistThreadManager.saveLastReadDate(threadId, c.getTime());
        }
        FansApplication application = (FansApplication) getActivity().getApplication();
        application.getFansKit().registerNotificationReceiver(notificationReceiver, ".pushNotification.EVENT", 10);
    }

    @Override
    public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        PubnubService.PubnubBinder binder = (PubnubService.PubnubBinder) iBinder;
        pubnubService = binder.getService();
        // Subscribing waits for the service's ready callback, because the categories are read from
        // the service.
        pubnubListener = new PubnubService.ReadyListener() {
            @Override
            public void onReady() {
                try {
                    // Fetch notification category for guest assist
                    Category[] categories = pubnubService.getCategories(guestAssistCategoryKey);

                    // With no guest-assist category the chat gets no live replies, but sending and
                    // history still work.
                    if (categories == null || categories.length <= 0) {
                        return;
                    }

                    category = categories[0];

                    messageListener = new GuestAssistMessageListener();
                    pubnubService.subscribe(category, messageListener);
                } catch (PubnubException e) {
                    Log.e(getString(FanskitResourceIds.StringIds.fe_app_name), "Unable to subscribe to pubnub guest assist notification", e);
                    if (isAdded()) {
                        Resources resources = getResources();
                        String message = resources.getString(FanskitResourceIds.StringIds.fe_response_invalid_error_message);
                        ((BaseActivity) getActivity()).showMessageDialog(message);
                    }
                }
            }
        };
        pubnubService.addReadyListener(pubnubListener);
    }

    @Override
    public void onServiceDisconnected(ComponentName componentName) {
        unsubscribePubnub();
    }

    @Override
    public void onStart() {
        super.onStart();
        // messages is null on the first start and after onDestroyView. On a plain restart the
        // existing list is kept.
        if (messages == null) {
            initMessages();
        }

        // With a known thread the history is loaded and rebuilds the list. Otherwise only the
        // intro messages are shown.
        if (threadId > 0) {
            loadMessageHistory();
        } else {
            refreshAdapter();
        }
        showMessage(getString(FanskitResourceIds.StringIds.fe_guest_service_title));
    }

    /**
     * Only the first thread id is kept. It is stored in the tracker under the bundle or channel
     * key, so reopening the chat finds it; later ids are ignored.
     */
    private void bindThread(int newThreadId) {
        if (this.threadId <= 0) {
            this.threadId = newThreadId;
            if (metadataBundleId > 0) {
                guestAssistThreadManager.putOrderThreadId(eventChannelId, metadataBundleId, newThreadId);
            } else {
                guestAssistThreadManager.putChannelThreadId(eventChannelId, newThreadId);
            }
        }
    }

    private void appendLocalMessage(String text) {
        Message localUserMessage = new Message(text, false, calendar.getTime());
        messages.add(localUserMessage);
        // Before any adapter exists the list is attached. After that, the adapter is notified and
        // the list is scrolled.
        if (messagesAdapter == null) {
            refreshAdapter();
        } else {
            messagesAdapter.notifyDataSetChanged();
            scrollToBottom();
        }
    }

    private void loadMessageHistory() {
        setLoadingVisible(true);
        // Runs only with a positive threadId, as the check in onStart ensures.
        this.executeRequest(GuestAssistEndpoints.getGuestAssistThread(threadId), new ActivityRequestTask(this) {
            @Override
            public void deliver(ApiResponse response) {
                if (response.isSuccessful()) {
                    try {
                        ThreadShowResponse threadShowResponse = (ThreadShowResponse) response.getBody();
                        // The intro messages are rebuilt and the server history is appended after them.
                        initMessages();
                        messages.addAll(threadShowResponse.getMessages());
                        refreshAdapter();
                    } catch (InvalidResponseException e) {
                        Log.e(TAG, "Could not get Guest Assist Messages History", e);
                        Resources resources = getResources();
                        String message = resources.getString(FanskitResourceIds.StringIds.fe_response_invalid_error_message);
                        ((BaseActivity) getActivity()).showMessageDialog(message);
                    }
                }
                // Loading is hidden after both success and failure.
                setLoadingVisible(false);
            }
        });

    }

    private void sendMessage(final String text) {
        // The current event's id goes to the endpoint, while eventChannelId and metadataBundleId
        // go in the request body.
        int channelId = EventManager.getInstance().getCurrentEvent().getId();
        MessageCreateRequest messageCreateRequest = new MessageCreateRequest(eventChannelId, metadataBundleId, text);
        this.executeRequest(GuestAssistEndpoints.createGuestAssistMessage(messageCreateRequest, channelId), new ActivityRequestTask(this) {
            @Override
            public void deliver(ApiResponse response) {
                if (response.isSuccessful()) {
                    try {
                        MessageCreateResponse responseBody = (MessageCreateResponse) response.getBody();
                        // bindThread runs before the text is appended, so a new thread id is
                        // recorded first. An unsuccessful response appends nothing.
                        bindThread(responseBody.getThreadId());
                        appendLocalMessage(text);
                    } catch (InvalidResponseException invalidResponseException) {
                        Log.e(TAG, "Failed to send Guest Assist Message to server", invalidResponseException);
                        Resources resources = getResources();
                        String message = resources.getString(FanskitResourceIds.StringIds.fe_response_invalid_error_message);
                        ((BaseActivity) getActivity()).showMessageDialog(message);
                    }
                }
            }
        });
    }

    private void refreshAdapter() {
        // Skipped when there is no view. A new adapter wraps the same messages list, so later
        // additions only need notifyDataSetChanged.
        if (getView() != null) {
            messagesAdapter = new MessageAdapter(getActivity(), messages);
            messagesList.setAdapter(messagesAdapter);
            scrollToBottom();
        }
    }

    private void createNotificationReceiver() {
        notificationReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                Bundle extras = intent.getExtras();
                String type = extras.getString("type");
                // Only alert pushes whose action parses are checked; every other broadcast passes
                // through untouched.
                if (type != null && type.equals("alert")) {
                    Action action = DeviceRegistration.parseAction(extras);
                    if (action != null) {
                        String actionTemplate = action.getActionTemplate();
                        // guest assist messages are shown in this chat, so the broadcast stops here
                        if (actionTemplate.equals("guestAssistMessage")) {
                            abortBroadcast();
                        }
                    }
                }
            }
        };
    }

    private void scrollToBottom() {
        // Posting defers the selection until the list has taken in the new items. The last index
        // is the count minus one.
        messagesList.post(new Runnable() {
            @Override
            public void run() {
                messagesList.setSelection(messagesAdapter.getCount() - 1);
            }
        });
    }

    /**
     * Every listener field is nulled, so a second call, for example on disconnect and again in
     * onDestroyView, does nothing. The category is kept.
     */
    private void unsubscribePubnub() {
        if (pubnubService != null) {
            pubnubService.removeReadyListener(pubnubListener);
            if (category != null && messageListener != null) {
                pubnubService.unsubscribe(category, messageListener);
            }
        }
        pubnubService = null;
        pubnubListener = null;
        messageListener = null;
    }

    /**
     * Receives Pubnub messages on the guest-assist category and adds the relevant ones to the
     * chat.
     */
    private class GuestAssistMessageListener implements MessageListener {
        @Override
        public void onMessage(Message message) {
            if (message.isGuestAssistMessage()) {
                // Messages for another thread are dropped. For example, while threadId is still 0,
                // any message with a nonzero thread_id is ignored.
                int newThreadId = message.getAction().getArguments().getInt("thread_id");
                if (newThreadId != threadId) {
                    return;
                }
                // Incoming guest-assist messages are marked as coming from an admin before they
                // are added and shown.
                message.setFromAdmin(true);
                messages.add(message);
                if (messagesAdapter == null) {
                    refreshAdapter();
                } else {
                    messagesAdapter.notifyDataSetChanged();
                    scrollToBottom();
                }
            }
        }

        @Override
        public void onMessages(Message[] messages) {

        }

        @Override
        public void onError(NotificationException e) {
            // Notification errors are only logged; the subscription is left as it is.
            Log.e(getString(FanskitResourceIds.StringIds.fe_app_name), "Guest assist notification error", e);
        }
    }
}
