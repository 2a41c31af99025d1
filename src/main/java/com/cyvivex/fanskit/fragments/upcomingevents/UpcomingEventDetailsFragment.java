/*
 * Shows one upcoming event in detail: the event card, a non-scrolling list of friends holding
 * tickets, and either a login prompt or a friend count depending on the session. onCreate takes
 * the Event from saved state or the fragment arguments, and populateView draws it when the content
 * view is created. fetchEvent replaces it with a fresh copy from the server on start and again
 * when the session becomes ready. Each successful fetch redraws the whole view through
 * populateView, and onSaveInstanceState writes the Event back so a recreated fragment starts from
 * the latest copy.
 */
package com.cyvivex.fanskit.fragments.upcomingevents;

import android.content.Intent;
import android.graphics.Color;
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
import com.cyvivex.fanskit.activities.FansMainActivity;
import com.cyvivex.fanskit.activities.WebViewActivity;
import com.cyvivex.fanskit.analytics.AnalyticsButton;
import com.cyvivex.fanskit.exceptions.InvalidResponseException;
import com.cyvivex.fanskit.core.SessionManager;
import com.cyvivex.fanskit.endpoints.EventEndpoints;
import com.cyvivex.fanskit.fragments.facebook.FacebookBaseFragment;
import com.cyvivex.fanskit.models.Action;
import com.cyvivex.fanskit.models.Ticket;
import com.cyvivex.fanskit.models.event.Event;
import com.cyvivex.fanskit.models.event.EventShowResponse;
import com.cyvivex.fanskit.models.event.Friend;
import com.cyvivex.fanskit.network.ImageLoader;
import com.cyvivex.fanskit.network.handling.ActivityRequestTask;
import com.cyvivex.fanskit.network.handling.ApiResponse;
import com.cyvivex.fanskit.util.BitmapUtils;
import com.cyvivex.fanskit.util.JsonBundles;

public class UpcomingEventDetailsFragment extends FacebookBaseFragment {

	public static final String TAG = UpcomingEventDetailsFragment.class.getSimpleName();

	/**
	 * Used by the friend rows for their photos; the event card gets its own loader in
	 * onCreateContentView.
	 */
	private ImageLoader imageLoader;
	private Event event;
	/**
	 * Created in onCreateContentView, so populateView must not run before that.
	 */
	private UpcomingEventViewHolder eventView;


	public UpcomingEventDetailsFragment(){}


	//This method populates all the views related to the event.
	private void populateView(View parent){

		// fetchEvent passes getView(), which is null once the view is gone; the check drops a late
		// response instead of touching views that no longer exist.
		if (parent != null) {

			ListView listView = (ListView) parent.findViewById(FanskitResourceIds.ViewIds.facebook_friends_list_view);
			listView.setAdapter(new FriendsAdapter(event.getFriends()));
			// Disabled so the friend rows are for display only and do not react to taps.
			listView.setEnabled(false);

			eventView.bindEvent(event);
			eventView.setListener(new UpcomingEventViewHolder.EventActionListener() {
				@Override
				public void onScanTicketClicked() {

					String buttonName = "scanTicket";
					// The cast fixes which Action constructor receives the null. Unlike the list
					// screen's scan action, no event bundle goes with this one.
					Action scanTicketAction = new Action(buttonName, (Bundle) null);
					((FansMainActivity) getActivity()).navigateTo(scanTicketAction, true, null);
				}

				@Override
				public void onBuyTicketClicked() {
					Intent intent = new Intent(getActivity(), WebViewActivity.class);
					intent.putExtra("url", event.getPurchaseUrl());
					String caller = getResources().getString(FanskitResourceIds.StringIds.fe_upcoming_title);
					intent.putExtra("caller", caller);
					startActivity(intent);
				}

				@Override
				public void onCardClicked() {
					//do nothing
				}
			});


			AnalyticsButton loginButton = (AnalyticsButton)parent.findViewById(FanskitResourceIds.ViewIds.login_button);
			TextView loginStatusText = (TextView)parent.findViewById(FanskitResourceIds.ViewIds.facebook_status_text_view);


			if (SessionManager.getInstance().isLoggedIn()){
				// The count comes from the event's friends array, and a null array counts as 0.
				// For example, three friends fill the label's placeholder with 3.
				int numFriends = event.getFriends() == null ? 0 : event.getFriends().length;
				String text = getResources().getString(FanskitResourceIds.StringIds.fe_event_friends_attending_label);
				loginStatusText.setText(String.format(text, numFriends));
				loginButton.setVisibility(View.GONE);
			} else {
				loginStatusText.setText(getResources().getString(FanskitResourceIds.StringIds.fe_event_see_your_friends_label));
				loginButton.setVisibility(View.VISIBLE);
			}
		}

	}


	private void fetchEvent(){

		setLoadingVisible(true);

		// Requires event to be non-null here; onCreate fills it from saved state or arguments.
		executeRequest(EventEndpoints.getEvent(event.getId()), new ActivityRequestTask((BaseActivity)getActivity()) {
			@Override
			public void deliver(ApiResponse response) {

				// The loader is hidden before the body is read, so it also clears on failed
				// responses.
				setLoadingVisible(false);

				Event fetchedEvent = null;

				if (response.isSuccessful()){
					try {
						EventShowResponse showResponse = (EventShowResponse)response.getBody();
						fetchedEvent = showResponse.getEvent();
					}catch (InvalidResponseException e){
						Log.e(TAG, "Unable to read the event.");
					}
				}

				// On a failed or unreadable response the current event stays and the view is not
				// redrawn.
				if (fetchedEvent != null){
					UpcomingEventDetailsFragment.this.event = fetchedEvent;
					populateView(getView());
				}

			}
		});
	}

	@Override
	public View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		View contentView = inflater.inflate(FanskitResourceIds.LayoutIds.fe_fragment_upcoming_event_details, container, false);
		View eventViewParent = contentView.findViewById(FanskitResourceIds.ViewIds.upcoming_event_view);
		ImageLoader eventImageLoader = new ImageLoader(connectionManager);
		eventView = new UpcomingEventViewHolder(eventViewParent, eventImageLoader, getResources());

		AnalyticsButton loginButton = (AnalyticsButton)contentView.findViewById(FanskitResourceIds.ViewIds.login_button);
		loginButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				requestAuthorizationIfNeeded();
			}
		});

		// Draws at once from the event already held, before any fetch completes. getView() is not
		// set yet at this point, so the new content view is passed directly.
		populateView(contentView);

		return contentView;
	}

	@Override
	public void onBeforeStart() {
		super.onBeforeStart();
		setScreenName(getString(FanskitResourceIds.StringIds.fe_analytics_source_id_screen_name_upcoming_event));
	}

	@Override
	public void onSessionReady() {
		// Reloads the event once the session becomes ready, on top of the fetch that onStart
		// makes.
		fetchEvent();
	}


    @Override
    public void onSessionNotReady(){}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

        imageLoader = new ImageLoader(connectionManager);

		//We use this to deal with persisting our state across screen rotations, or app restoration
		event = JsonBundles.getJsonValue(savedInstanceState, Event.class);

		//If there is no saved state, then we use the starting arguments.
		if (event == null) {
			// Arguments are read only when no event was saved, so a saved and possibly refreshed
			// copy wins over the one the fragment was opened with.
			event = JsonBundles.getJsonValue(getArguments(), Event.class);
		}


	}


	@Override
	public void onSaveInstanceState(Bundle bundle){
		super.onSaveInstanceState(bundle);
		// Saved under the same Event.class key that onCreate reads.
		JsonBundles.putJsonValue(bundle, Event.class, event);
	}


	@Override
	public void onStart(){
		super.onStart();
		// Each start reloads the event, so returning to the screen shows current data.
		fetchEvent();
	}

	@Override
	public void onLoginCanceled() {

		FansMainActivity activity = (FansMainActivity)getActivity();
		String message = getResources().getString(FanskitResourceIds.StringIds.fe_facebook_authorization_error_message);
		activity.showMessageDialog(message);

	}


	private class FriendsAdapter extends BaseAdapter {

		private Friend[] friends;
		public FriendsAdapter(Friend[] friends){
			this.friends = friends;
		}

		public Friend getFriend(int position){
			// Returns null for a null array, but getCount is then 0, so rows never ask for it.
			return friends != null ? friends[position] : null;
		}

		@Override
		public int getCount() {
			return friends != null ? friends.length : 0;
		}

		@Override
		public Object getItem(int position) {
			return getFriend(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			FriendViewHolder holder = null;

			// The row view is inflated once and its holder kept in the tag; recycled rows reuse
			// the holder and are only rebound.
			if (convertView == null){
				convertView = getActivity().getLayoutInflater().inflate(FanskitResourceIds.LayoutIds.fe_cell_upcoming_events_friend, parent, false);
				holder = new FriendViewHolder(convertView);
				convertView.setTag(holder);
			} else {
				holder = (FriendViewHolder)convertView.getTag();
			}

			holder.bind(getFriend(position));


			return convertView;
		}


		private class FriendViewHolder {
			private ImageView photo;
			private TextView name;
			private TextView seatInfo;

			public FriendViewHolder(View parent){
				photo = (ImageView)parent.findViewById(FanskitResourceIds.ViewIds.friend_image_view);
				name = (TextView)parent.findViewById(FanskitResourceIds.ViewIds.friend_name_text_view);
				seatInfo = (TextView)parent.findViewById(FanskitResourceIds.ViewIds.friend_seat_info_text_view);
			}


			public void bind(Friend friend){
				// Photo, name and seat details are all read from the friend's ticket rather than
				// from the friend itself.
				Ticket ticket = friend.getTicket();


				// The photo is center-cropped and drawn as a circle with a black border whose
				// width comes from a dimension resource.
				BitmapUtils.BitmapBorderOptions options = BitmapUtils.BitmapBorderOptions.createCircular(getResources().getDimensionPixelSize(FanskitResourceIds.DimenIds.fe_upcoming_events_friends_photo_border), Color.BLACK);
				imageLoader.load(ticket.getPhoto(), photo, ImageLoader.CropMode.CENTER, options);
				String full_name = String.format(getResources().getString(FanskitResourceIds.StringIds.fe_facebook_friend_full_name), ticket.getFirstName(), ticket.getLastName());
				name.setText(full_name);
				// Section, row and seat number fill the seat-information format string in that
				// order.
				seatInfo.setText(String.format(getResources().getString(FanskitResourceIds.StringIds.fe_ticket_seat_information), ticket.getSection(), ticket.getRow(), ticket.getSeatNumber()));
			}
		}

	}


}
