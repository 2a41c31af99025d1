/*
 * Shows a compact notification widget: the newest message across one or more categories, how long
 * ago it was published, a count, and an arrow that opens the category screens. onCreateContentView
 * reads a category key and categories from the arguments, shows a placeholder and spinner, and
 * binds PubnubService. onServiceConnected registers a NotificationSubscriber, whose onReady
 * resolves the categories, restores each last-read time from SharedPreferences and subscribes one
 * CategoryListener per category. Once every category's history has arrived, refreshUi fills the
 * views; live messages go through onMessageReceived. prefs must be set in onCreate before onReady
 * reads it, and onDestroyView and onServiceDisconnected both tear the subscription down.
 */
package com.cyvivex.fanskit.fragments.notifications;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.IBinder;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.pubnub.api.PubnubException;
import com.cyvivex.fanskit.activities.FansMainActivity;
import com.cyvivex.fanskit.tasks.listeners.MessageListener;
import com.cyvivex.fanskit.exceptions.NotificationException;
import com.cyvivex.fanskit.components.TimeAgoTextView;
import com.cyvivex.fanskit.FanskitResourceIds.LayoutIds;
import com.cyvivex.fanskit.FanskitResourceIds.StringIds;
import com.cyvivex.fanskit.FanskitResourceIds.ViewIds;
import com.cyvivex.fanskit.network.ImageLoader;
import com.cyvivex.fanskit.fragments.BaseFragment;
import com.cyvivex.fanskit.util.JsonBundles;
import com.cyvivex.fanskit.models.Action;
import com.cyvivex.fanskit.models.Style;
import com.cyvivex.fanskit.models.notification.Category;
import com.cyvivex.fanskit.models.notification.CategoryKey;
import com.cyvivex.fanskit.models.notification.Message;
import com.cyvivex.fanskit.service.PubnubService;

import java.util.HashMap;
import java.util.Map;

public class NotificationWidgetFragment extends BaseFragment implements
		ServiceConnection {

	/**
	 * An inner class, so the subscriber writes the fragment's fields (latestMessage, unreadCount,
	 * categories) and touches its views directly.
	 */
	public class NotificationSubscriber implements PubnubService.ReadyListener {

		/**
		 * Binds each service callback to one category: single live messages go to
		 * onMessageReceived and history batches go to onHistoryLoaded.
		 */
		private class CategoryListener implements MessageListener {

			private Category category;

			public CategoryListener(Category category) {
				this.category = category;
			}

			@Override
			public void onError(NotificationException error) {
				Log.e(getString(StringIds.fe_app_name),
						"Error receiving pubnub message", error);
			}

			@Override
			public void onMessage(Message message) {
				onMessageReceived(message, category);
			}

			@Override
			public void onMessages(Message[] messages) {
				onHistoryLoaded(messages, category);
			}
		}

		/**
		 * Counts categories whose history has not yet arrived. For example, with 3 categories
		 * refreshUi runs only after the third onHistoryLoaded call.
		 */
		private int pendingCount;
		private CategoryListener[] listeners;
		private Map<Category, Message[]> messagesByCategory;

		public NotificationSubscriber() {
			messagesByCategory = new HashMap<Category, Message[]>();
		}

		/**
		 * unreadCount becomes the total number of messages across all histories; for example,
		 * histories of 5 and 3 give 8. The first message of each history is offered to
		 * updateLatestMessage, which keeps the newest. The arrow is highlighted when a category
		 * was never read (stored time 0) or when any message was published after its last-read
		 * time.
		 */
		private void refreshUi() {
			unreadCount = 0;
			for (Message[] messages : messagesByCategory.values()) {
				unreadCount += messages.length;
			}

			for (Map.Entry<Category, Message[]> entry : messagesByCategory
					.entrySet()) {
				Message[] messages = entry.getValue();
				Category category = entry.getKey();
				if (messages.length > 0) {
					updateLatestMessage(messages[0], category);
					if (category.getLastReadTime() == 0) {
						arrowCountText.setBackgroundResource(getUnreadBackground());
					} else {
						long lastReadTime = category.getLastReadTime();
						for (Message message : messages) {
							if (lastReadTime < message.getPublishingDate()
									.getTime()) {
								// Highlight the arrow if there are any unread
								// messages
								arrowCountText
										.setBackgroundResource(getUnreadBackground());
								break;
							}
						}
					}
				}
			}

			// showLatestMessage writes to the views, so it runs only if a message was found and
			// the fragment still has a view.
			if (latestMessage != null && getView() != null) {
				showLatestMessage();
			}
			setLoadingVisible(false);
		}

		@Override
		public void onReady() {
			try {
				// A category key, when present, makes the service supply the categories; otherwise
				// the categories from the arguments are used. If both are null, nothing is
				// subscribed.
				categories = categoryKey != null ? pubnubService
						.getCategories(categoryKey) : categories;
				if (categories != null) {
					// pendingCount and the listener array are sized before any subscribe call, so
					// history delivered during the loop is counted correctly.
					pendingCount = categories.length;
					listeners = new CategoryListener[categories.length];
					for (int i = 0; i < categories.length; i++) {
						// The last-read time is restored before subscribing, so refreshUi compares
						// messages against it.
						categories[i].setLastReadTime(readLastReadTime(categories[i]
								.getId()));
						listeners[i] = new CategoryListener(categories[i]);
						pubnubService.subscribe(categories[i], listeners[i]);
					}
				}
			} catch (PubnubException error) {
				Log.e(getString(StringIds.fe_app_name),
						"Unable to subscribe to pubnub notifications", error);
			}
		}

		/**
		 * A live message always becomes the latest, whatever its date, and it raises the count by
		 * one and highlights the arrow.
		 */
		public void onMessageReceived(Message message, Category category) {
			Log.i(getString(StringIds.fe_app_name), "Message received: "
					+ message);
			latestMessage = message;
			latestCategoryLabel = category.getLabel();
			unreadCount++;
			arrowCountText.setBackgroundResource(getUnreadBackground());
			if (getView() != null) {
				showLatestMessage();
			}
			setLoadingVisible(false);
		}

		/**
		 * Stores or replaces the history for this category. refreshUi fires only when the counter
		 * is exactly zero, so further decrements below zero never trigger it again.
		 */
		public void onHistoryLoaded(Message[] messages, Category category) {
			messagesByCategory.put(category, messages);
			pendingCount -= 1;
			if (pendingCount == 0) {
				refreshUi();
			}
		}

		/**
		 * Relies on listeners[i] belonging to categories[i] as set up in onReady; before onReady
		 * runs, listeners is null and nothing is unsubscribed.
		 */
		public void unsubscribeAll() {
			if (categories != null && listeners != null) {
				for (int i = 0; i < categories.length; i++) {
					pubnubService.unsubscribe(categories[i], listeners[i]);
				}
			}
		}
	}

	private long readLastReadTime(int categoryId) {
		// The preference key is "categoryKey" followed by the id; for example, id 7 gives
		// "categoryKey7". The default of 0 means never read, which refreshUi treats as unread.
		return prefs.getLong("categoryKey" + String.valueOf(categoryId), 0L);
	}

	private void saveLastReadTime(int categoryId, long time) {
		SharedPreferences.Editor editor = prefs.edit();
		editor.putLong("categoryKey" + String.valueOf(categoryId), time);
		// apply() updates the in-memory preferences at once and writes to disk in the background.
		editor.apply();
	}

	private void updateLatestMessage(Message message, Category category) {
		// Replaces the latest message only if the candidate was published strictly later, so on a
		// tie the first one seen stays.
		if (latestMessage == null
				|| latestMessage.getPublishingDate().compareTo(
						message.getPublishingDate()) < 0) {
			latestMessage = message;
			latestCategoryLabel = category.getLabel();
		}
	}

	private void showNoMessage(boolean force) {
		messageText.setText(StringIds.fe_notification_no_message);
		// The category label is filled in only when the widget covers exactly one category.
		if (categories != null && categories.length == 1) {
			categoryText.setText(categories[0].getLabel());
		}
	}

	private void bindViews() {
		contentLayout = (ViewGroup) rootView
				.findViewById(ViewIds.notification_layout);
		arrowLayout = (ViewGroup) rootView
				.findViewById(ViewIds.notification_arrow_layout);
		categoryImage = (ImageView) rootView
				.findViewById(ViewIds.notification_category_image_view);
		messageText = (TextView) rootView
				.findViewById(ViewIds.notification_message);
		timeText = (TimeAgoTextView) rootView
				.findViewById(ViewIds.notification_time);
		categoryText = (TextView) rootView
				.findViewById(ViewIds.notification_category);
		arrowCountText = (TextView) rootView
				.findViewById(ViewIds.notification_arrow_count);
		progressBar = (ProgressBar) rootView
				.findViewById(ViewIds.loading_progress_bar);
	}

	/**
	 * Both handlers cast the host to FansMainActivity, so this widget must be hosted by that
	 * activity.
	 */
	private void bindListeners() {
		contentLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				if (latestMessage != null
						&& latestMessage.getAction() != null) {
					((FansMainActivity) getActivity()).navigateTo(
							latestMessage.getAction(), true, null);
				}
			}
		});

		arrowLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				// With several categories the arrow opens the "notifications" list with all of
				// them. With one category it stamps the current time as last read and opens
				// "notificationMessages" for it, which makes the next refreshUi count its older
				// messages as read.
				if (categories != null && categories.length > 0) {
					Action action;
					Bundle args = new Bundle();
					if (categories.length > 1) {
						JsonBundles.putJsonValue(args, Category[].class,
								categories);
						action = new Action("notifications", args);
					} else {
						Category category = categories[0];
						saveLastReadTime(category.getId(),
								System.currentTimeMillis());
						JsonBundles.putJsonValue(args, Category.class,
								categories[0]);
						action = new Action("notificationMessages", args);
					}
					((FansMainActivity) getActivity()).navigateTo(action, true,
							null);
				}
			}
		});
	}

	/**
	 * Resets the texts through showNoMessage, then overwrites them with the latest message. The
	 * message text is parsed as HTML, and the count shows unreadCount.
	 */
	private void showLatestMessage() {
		showNoMessage(false);
		Style style = latestMessage.getStyle();
		if (style != null && style.getIcon() != null) {
			imageLoader.load(style.getIcon(), categoryImage);
		}
		messageText.setText(Html.fromHtml(latestMessage.getText()));
		timeText.setDate(latestMessage.getPublishingDate());
		categoryText.setText(latestCategoryLabel + " - ");
		arrowCountText.setText(String.valueOf(unreadCount));
	}

	/**
	 * Non-null only between onServiceConnected and unsubscribe.
	 */
	private PubnubService pubnubService;
	private NotificationSubscriber subscriber;

	private ImageLoader imageLoader;

	private int unreadCount;
	private SharedPreferences prefs;
	private Message latestMessage;
	private String latestCategoryLabel;
	private Category[] categories;
	private CategoryKey categoryKey;

	private View rootView;
	private ViewGroup contentLayout;
	private ViewGroup arrowLayout;
	private TextView messageText;
	private TextView categoryText;
	private TimeAgoTextView timeText;
	private ImageView categoryImage;
	private ProgressBar progressBar;
	private TextView arrowCountText;

	@Override
	public View onCreateContentView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(LayoutIds.fe_fragment_notification_widget,
				container, false);
		imageLoader = new ImageLoader(connectionManager);
		// Both arguments may be absent; onReady prefers the key when it is set.
		categoryKey = (CategoryKey) getArguments().getSerializable(
				"category_key");
		categories = JsonBundles.getJsonValue(getArguments(), Category[].class);
		bindViews();
		bindListeners();
		showNoMessage(true);

		// Make loading appear until it is force hidden
		setLoadingVisible(true);

		Intent intent = new Intent(getActivity(), PubnubService.class);
		// The fragment itself is the ServiceConnection; BIND_AUTO_CREATE starts the service if it
		// is not already running.
		getActivity().bindService(intent, this, Context.BIND_AUTO_CREATE);
		return rootView;
	}

	@Override
	public void setLoadingVisible(boolean visible) {
		progressBar.setVisibility(visible ? View.VISIBLE : View.GONE);
		categoryImage.setVisibility(visible ? View.GONE : View.VISIBLE);
	}

	/**
	 * Colour resource set behind the arrow count when there are unread messages. It is transparent
	 * by default, so the highlight is invisible unless a subclass overrides this method.
	 */
	protected int getUnreadBackground() {
		return android.R.color.transparent;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The private preferences file holds the last-read time for every category.
		prefs = getActivity().getSharedPreferences(
				"notificationCategoriesFansKitPrefs",
				Context.MODE_PRIVATE);
	}

	@Override
	public void onDestroyView() {
		// Unsubscribes while the service reference is still valid, then unbinds.
		unsubscribe();
		getActivity().unbindService(this);
		super.onDestroyView();
	}

	@Override
	public void onServiceConnected(ComponentName component, IBinder binder) {
		pubnubService = ((PubnubService.PubnubBinder) binder).getService();
		subscriber = new NotificationSubscriber();
		pubnubService.addReadyListener(subscriber);
	}

	@Override
	public void onServiceDisconnected(ComponentName component) {
		// If the service drops, the references are cleared but the binding itself is left in
		// place.
		unsubscribe();
	}

	/**
	 * The null checks and the nulling of both references make repeated calls, from here and from
	 * onDestroyView, do nothing after the first.
	 */
	private void unsubscribe() {
		if (pubnubService != null && subscriber != null) {
			subscriber.unsubscribeAll();
			pubnubService.removeReadyListener(subscriber);
			pubnubService = null;
			subscriber = null;
		}
	}
}
