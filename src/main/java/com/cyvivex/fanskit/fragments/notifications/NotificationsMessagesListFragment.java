/*
 * Shows a live list of notification messages for one Category, received through the bound
 * PubnubService. onCreate restores the category from the saved state or the arguments. When one is
 * present, it shows the loading indicator and binds the service; onServiceConnected then registers
 * for readiness, and onReady subscribes to the category with this fragment as the message
 * listener. A first batch arrives through onMessages, which replaces the list and hides the
 * loading indicator, while later single messages from onMessage are put at the top. The adapter
 * reads the shared messages field directly, so each change to it is followed by
 * notifyDataSetChanged on the UI thread, and onDestroy unsubscribes before unbinding.
 */
package com.cyvivex.fanskit.fragments.notifications;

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
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.pubnub.api.PubnubException;
import com.cyvivex.fanskit.R;
import com.cyvivex.fanskit.activities.FansMainActivity;
import com.cyvivex.fanskit.analytics.AnalyticsManager;
import com.cyvivex.fanskit.components.TimeAgoTextView;
import com.cyvivex.fanskit.fragments.BaseFragment;
import com.cyvivex.fanskit.models.notification.Category;
import com.cyvivex.fanskit.models.notification.Message;
import com.cyvivex.fanskit.network.ImageLoader;
import com.cyvivex.fanskit.service.PubnubService;
import com.cyvivex.fanskit.tasks.listeners.MessageListener;
import com.cyvivex.fanskit.exceptions.NotificationException;
import com.cyvivex.fanskit.util.JsonBundles;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class NotificationsMessagesListFragment extends BaseFragment implements ServiceConnection, MessageListener, PubnubService.ReadyListener {
    public static final String TAG = NotificationsMessagesListFragment.class.getName();
    private ImageLoader imageLoader;
    /**
     * Null until onMessages delivers the first batch, and the adapter reports zero rows until
     * then; single messages are later inserted at index 0.
     */
    private List<Message> messages;
    private MessagesAdapter adapter;

    /**
     * Restored in onCreate and written back in onSaveInstanceState; when it is null no service is
     * bound and the list stays empty.
     */
    private Category category;
    /**
     * Set in onServiceConnected and cleared by unsubscribePubnub, so a null value means there is
     * nothing to unsubscribe from.
     */
    private PubnubService pubnubService;

    /**
     * Backs the ListView with the outer messages field, keeping no copy of its own, so it sees
     * every replacement made by setMessages.
     */
    private class MessagesAdapter extends BaseAdapter {
        public Message getMessage(int position) {
            return messages.get(position);
        }

        @Override
        public int getCount() {
            return messages == null ? 0 : messages.size();
        }

        @Override
        public Object getItem(int position) {
            return getMessage(position);
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the id, so every id shifts by one when addMessage inserts a
            // row at the top.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            MessageViewHolder viewHolder;
            // Only new rows are inflated and given a holder; recycled rows reuse the holder stored
            // in their tag, so bind must reset every view it changes.
            if (convertView == null) {
                LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = inflater.inflate(R.layout.fe_cell_notification_message, parent, false);
                viewHolder = new MessageViewHolder(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (MessageViewHolder) convertView.getTag();
            }

            Message message = getMessage(position);
            viewHolder.bind(message);

            return convertView;
        }

        /**
         * Class used to store view references of a ListView item.
         */
        private class MessageViewHolder {
            private View itemView;
            private ImageView imageView;
            private TextView textView;
            private ImageView iconView;
            private TimeAgoTextView timeView;
            private ImageView arrowView;

            public MessageViewHolder(View itemView) {
                this.itemView = itemView;
                imageView = (ImageView) itemView.findViewById(R.id.message_image_view);
                textView = (TextView) itemView.findViewById(R.id.message_text);
                iconView = (ImageView) itemView.findViewById(R.id.message_icon);
                timeView = (TimeAgoTextView) itemView.findViewById(R.id.message_time);
                arrowView = (ImageView) itemView.findViewById(R.id.navigation_grey_arrow);
            }

            public void bind(final Message message) {
                textView.setText(message.getText());
                timeView.setDate(message.getCreationDate());
                // Clears bitmaps left from the row's previous message, so a recycled row shows no
                // old image while a new one loads or when this message has none.
                imageView.setImageBitmap(null);
                iconView.setImageBitmap(null);

                if (message.getImageUrl() != null) {
                    imageView.setVisibility(View.VISIBLE);
                    imageLoader.load(message.getImageUrl(), imageView);
                } else {
                    imageView.setVisibility(View.GONE);
                }

                // The icon is loaded only when the message has a style with an icon; otherwise the
                // view stays empty from the reset above.
                if (message.getStyle() != null && message.getStyle().getIcon() != null) {
                    imageLoader.load(message.getStyle().getIcon(), iconView);
                }

                if (!message.hasActionTemplate()) {
                    arrowView.setVisibility(View.GONE);
                }

                // The listener is replaced on each bind, so a recycled row navigates to the action
                // of the message it currently shows.
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Logs the selection for analytics, then hands the message's action to the
                        // hosting activity, which must be a FansMainActivity for the cast to hold.
                        AnalyticsManager.logEvent(getString(R.string.fe_analytics_event_type_cell_select), getString(R.string.fe_analytics_source_id_notif_messages_cell), null);
                        ((FansMainActivity) getActivity()).navigateTo(message.getAction(), true, null);
                    }
                });
            }
        }
    }

    @Override
    public View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        showMessage(getString(R.string.fe_notification_messages_title));
        // Created with the view because the row holders load images through it, so it must exist
        // before the adapter draws any row.
        imageLoader = new ImageLoader(connectionManager);

        // The list is built in code with no divider and returned as the whole content view.
        ListView listView = new ListView(getActivity());
        listView.setDivider(null);

        adapter = new MessagesAdapter();
        listView.setAdapter(adapter);

        return listView;
    }

    @Override
    public void onReady() {
        try {
            // Subscribing waits until the service reports it is ready; a failure is only logged,
            // and in that case the loading indicator stays shown because no batch arrives.
            pubnubService.subscribe(category, this);
        } catch (PubnubException e) {
            Log.e(getString(R.string.fe_app_name), "Unable to subscribe to pubnub notifications", e);
        }
    }

    @Override
    public void onError(NotificationException exception) {
        Log.e(getString(R.string.fe_app_name), "Error receiving pubnub message", exception);
    }

    @Override
    public void onMessage(final Message message) {
        Log.i(getString(R.string.fe_app_name), "Message received: " + message);
        // The update is moved to the UI thread because a ListView's adapter data may only change
        // there.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                addMessage(message);
            }
        });
    }

    @Override
    public void onMessages(final Message[] messages) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                setMessages(messages);
                // Loading is hidden only when a full batch arrives, not on single messages.
                setLoadingVisible(false);
            }
        });
    }

    @Override
    public void onBeforeStart() {
        super.onBeforeStart();
        setScreenName(getString(R.string.fe_analytics_source_id_screen_name_notif_messages));
    }

    //-- lifecycle --//

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A saved state takes precedence over the arguments, so a recreated fragment keeps the
        // category it was showing.
        if (savedInstanceState != null) {
            category = JsonBundles.getJsonValue(savedInstanceState, Category.class);
        } else {
            category = JsonBundles.getJsonValue(getArguments(), Category.class);
        }

        if (category != null) {
            setLoadingVisible(true);
            Intent intent = new Intent(getActivity(), PubnubService.class);
            // BIND_AUTO_CREATE creates the service if needed; the setup continues in
            // onServiceConnected.
            getActivity().bindService(intent, this, Context.BIND_AUTO_CREATE);
        }
    }

    @Override
    public void onDestroy() {
        // Unsubscribes while the service reference is still held, and only then unbinds.
        unsubscribePubnub();
        // the service is only bound when a category was given
        if (category != null) {
            getActivity().unbindService(this);
        }
        super.onDestroy();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        JsonBundles.putJsonValue(outState, Category.class, category);
    }

    //-- private methods --//

    private void unsubscribePubnub() {
        // The reference is null before the connection or after an earlier call, which makes the
        // method a no-op, so onServiceDisconnected and onDestroy can both call it.
        if (pubnubService != null) {
            pubnubService.removeReadyListener(this);
            pubnubService.unsubscribe(category, this);
            pubnubService = null;
        }
    }

    private void addMessage(Message message) {
        // A message that arrives before the first batch is dropped, because there is no list to
        // add it to yet.
        if(messages != null) {
            // Index 0 puts the newest message on top: with rows [A, B], message C gives [C, A, B].
            messages.add(0, message);

            if(adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    private void setMessages(Message[] messages) {
        // Arrays.asList returns a fixed-size list, so it is copied into an ArrayList to let
        // addMessage insert into it later.
        this.messages = new ArrayList<Message>(Arrays.asList(messages));

        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    //-- ServiceConnection implementation --//

    /**
     * Registers this fragment as ready listener of the bound Pubnub service.
     */
    @Override
    public void onServiceConnected(ComponentName className, IBinder iBinder) {
        pubnubService = ((PubnubService.PubnubBinder) iBinder).getService();
        // Only registers for the ready callback; the actual subscription happens in onReady.
        pubnubService.addReadyListener(this);
    }

    @Override
    public void onServiceDisconnected(ComponentName className) {
        // Unsubscribes and drops the reference, so the later onDestroy finds nothing left to
        // unsubscribe.
        unsubscribePubnub();
    }
}
