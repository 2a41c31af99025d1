/*
 * Lists one month's upcoming events, filterable by event type through a row of buttons built at
 * runtime. On the first start, loadEventTypes asks the server for the month given by
 * MONTH_OFFSET_KEY. It caches each type's events, plus a sorted all-events list, in eventsByType
 * and draws the list for selectedType. A type button sets selectedType and reports it to the
 * listener, and the container hands it back through onResult, which calls refreshList. refreshList
 * shows the events or an empty message and rebuilds the buttons. The cache and selection are
 * written to saved state and read back in onCreateContentView, so a restored fragment skips the
 * request.
 */
package com.cyvivex.fanskit.fragments.upcomingevents;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.cyvivex.fanskit.FanskitResourceIds;
import com.cyvivex.fanskit.activities.BaseActivity;
import com.cyvivex.fanskit.activities.FansMainActivity;
import com.cyvivex.fanskit.activities.WebViewActivity;
import com.cyvivex.fanskit.analytics.AnalyticsManager;
import com.cyvivex.fanskit.analytics.AnalyticsParams;
import com.cyvivex.fanskit.exceptions.InvalidResponseException;
import com.cyvivex.fanskit.endpoints.EventEndpoints;
import com.cyvivex.fanskit.fragments.BaseFragment;
import com.cyvivex.fanskit.models.Action;
import com.cyvivex.fanskit.models.event.Event;
import com.cyvivex.fanskit.models.event.EventType;
import com.cyvivex.fanskit.models.event.EventTypes;
import com.cyvivex.fanskit.network.ImageLoader;
import com.cyvivex.fanskit.network.handling.ActivityRequestTask;
import com.cyvivex.fanskit.network.handling.ApiResponse;
import com.cyvivex.fanskit.util.JsonBundles;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Set;

public class UpcomingEventsTabFragment extends BaseFragment implements ResultCallback {

	/**
	 * Argument key read in onCreate; the container sets it to the tab's index.
	 */
	public static String MONTH_OFFSET_KEY = "month_offset";
	private static String SELECTED_TYPE_KEY = "selectedEventTypeBundleKey";
	private static String TYPE_NAMES_KEY = "eventTypesNamesBundleKey";
	private static String TYPE_VALUES_KEY = "eventTypesValuesBundleKey";


	private String logTag = this.getClass().getName(); //used for logging, set to the classname here.
	private ResultCallback listener;

	private ImageLoader imageLoader;
    private ViewGroup typesLayout;
    /**
     * Maps each type name to its events, plus one extra entry keyed by the all-events label. As a
     * LinkedHashMap it keeps keys in insertion order, with that entry last.
     */
    private HashMap<String, Event[]> eventsByType;
	/**
	 * Also used as the key into eventsByType, so button labels and map keys must match exactly.
	 */
	private String selectedType;
	/**
	 * Type names from the server, without the all-events label, which buildTypeButtons adds
	 * itself.
	 */
	private String[] typeNames;
	private int monthOffset;

	public UpcomingEventsTabFragment() {
	}

	private void refreshList(View parentView) {
		ListView listView = (ListView) parentView.findViewById(FanskitResourceIds.ViewIds.upcoming_events_list_view);
		// The cast assumes this list only ever holds an EventsAdapter.
		EventsAdapter existingAdapter = (EventsAdapter) listView.getAdapter();

		Event[] events = eventsByType.get(selectedType);

		// A null or empty result leaves the adapter unchanged. The old rows stay in it but are
		// hidden by updateEmptyStateAndButtons.
		if (events != null && events.length != 0) {
			if (existingAdapter != null) {
				// Swapping the array in place keeps the adapter and its recycled rows;
				// notifyDataSetChanged makes the list redraw.
				existingAdapter.events = events;
				existingAdapter.notifyDataSetChanged();
			} else {
				// A new adapter reads eventsByType for selectedType itself.
				listView.setAdapter(new EventsAdapter());
			}
		}

		updateEmptyStateAndButtons();
	}

	private void cacheEvents(EventType[] eventTypes) {
		ArrayList<Event> allEvents = new ArrayList<Event>();
		// Each type's events go into the map under its name and also into the combined list.
		for (EventType eventType : eventTypes) {
			eventsByType.put(eventType.getName(), eventType.getUpcomingEvents());
			allEvents.addAll(Arrays.asList(eventType.getUpcomingEvents()));
		}

		Event[] allEventsArray = allEvents.toArray(new Event[allEvents.size()]);
		// Sorted by Event's natural ordering; Arrays.sort on objects needs Event to be Comparable.
		Arrays.sort(allEventsArray);

		// Stored after the per-type entries, so this key comes last. A type named the same as the
		// label would share this key and be replaced.
		eventsByType.put(getResources().getString(FanskitResourceIds.StringIds.fe_upcoming_all_events), allEventsArray);
	}

	//ensure correct state when particular tabs are pressed.  This hides the list view and shows the message if needed
	private void updateEmptyStateAndButtons(){

		Event[] events = eventsByType.get(selectedType);
		// True when the selected type has no entry or no events, which hides the list and shows
		// the empty message.
		boolean notEmpty = events == null || events.length == 0;
		setEmptyVisible(notEmpty);

		// Buttons are only built once type names are known, either from a response or from saved
		// state.
		if( typeNames != null ) {
			buildTypeButtons();
		}


	}


	private void loadEventTypes(final boolean showLoader) {
		setLoadingVisible(showLoader);
		// The month requested is chosen by monthOffset, where 0 is the current month.
		connectionManager.execute(EventEndpoints.getEventTypes(monthOffset), new ActivityRequestTask(this) {
			@Override
			public void deliver(ApiResponse response) {


				if (response.isSuccessful()) {
					try {
						EventType[] eventTypes = ((EventTypes)response.getBody()).getEventTypes();

                        // Names are kept in server order and become the type buttons.
                        typeNames = new String[eventTypes.length];
                        for (int i = 0; i < typeNames.length; i++){
                            typeNames[i] = eventTypes[i].getName();
                        }

						cacheEvents(eventTypes);

						View parentView = getView();

						// With no view, the data stays cached and onStart draws it on the next
						// start.
						if (parentView != null) {
							if (selectedType == null) {
								// The first load selects all events; a selection that was restored
								// or broadcast is kept.
								selectedType = getResources().getString(FanskitResourceIds.StringIds.fe_upcoming_all_events);
							}

							refreshList(parentView);

						}
					} catch (InvalidResponseException invalidResponseException) {
						Log.e(logTag, "Could not get list of events", invalidResponseException);
					}
				} else {
					((BaseActivity) getActivity()).handleApiError(response);
				}

				// Hides the loader only if this call showed it.
				if (showLoader) {
					setLoadingVisible(false);
				}
			}
		});
	}

	private void buildTypeButtons() {

        // The row is rebuilt from scratch on each refresh so each button's selected state follows
        // selectedType.
        if (typesLayout.getChildCount() > 0) {
            typesLayout.removeAllViews();
        }

		String allEventsText = getResources().getString(FanskitResourceIds.StringIds.fe_upcoming_all_events);
		// The all-events button always comes first, ahead of the type buttons.
		Button allEventsButton = createTypeButton(allEventsText);
		typesLayout.addView(allEventsButton);

		for (String typeName : typeNames ) {
			Button eventTypeButton = createTypeButton(typeName);
			typesLayout.addView(eventTypeButton);
		}

	}


	private void setEmptyVisible(boolean visible) {
		View parent = getView();
		ListView list = (ListView) parent.findViewById(FanskitResourceIds.ViewIds.upcoming_events_list_view);
		if (visible) {
			list.setVisibility(View.GONE);
			View emptyTextView = parent.findViewById(FanskitResourceIds.ViewIds.empty_upcoming_events_text_view);
			emptyTextView.setVisibility(View.VISIBLE);
		} else {
			list.setVisibility(View.VISIBLE);
			View emptyTextView = parent.findViewById(FanskitResourceIds.ViewIds.empty_upcoming_events_text_view);
			emptyTextView.setVisibility(View.GONE);
		}
	}

	private Button createTypeButton(String name) {
		Button button = new Button(getActivity());
		button.setText(name);

		// Zero width with weight 1 makes the buttons share the row's width equally inside a
		// LinearLayout.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f);
		button.setLayoutParams(params);

		button.setBackgroundColor(getResources().getColor(android.R.color.transparent));
		// The text color comes from a selector, so the selected state set here and on click
		// changes how the button looks.
		button.setTextColor(getResources().getColorStateList(FanskitResourceIds.ColorRes.fe_selector_event_types_button_filter));
		button.setSelected(name.equals(selectedType));

		button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Every button is deselected before the clicked one is selected, so only one shows
				// as selected.
				for (int c = 0; c < typesLayout.getChildCount(); c++) {
					View btn = typesLayout.getChildAt(c);
					btn.setSelected(false);
				}

				v.setSelected(true);
				// The button's label becomes the key into eventsByType.
				selectedType = ((Button) v).getText().toString();
				// listener must be set before any click. The container sets it when it creates the
				// tab, then passes the value back to every tab through onResult.
				listener.onResult(selectedType);
				AnalyticsManager.logEvent(
						getString(FanskitResourceIds.StringIds.fe_analytics_event_type_tab_select),
						getString(FanskitResourceIds.StringIds.fe_analytics_source_id_tabs_upcoming_filter),
						null
				);
			}
		});

		return button;
	}

	@Override
	public View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		ViewGroup rootView = (ViewGroup) inflater.inflate(FanskitResourceIds.LayoutIds.fe_fragment_upcoming_events_listview, container, false);
		typesLayout = (ViewGroup) rootView.findViewById(FanskitResourceIds.ViewIds.upcoming_events_types_layout);

        imageLoader = new ImageLoader(connectionManager);

		// Restoring from saved state fills the cache, so onStart refreshes the list instead of
		// sending a request.
		if (savedInstanceState != null) {
			selectedType = savedInstanceState.getString(SELECTED_TYPE_KEY);
			String[] savedNames = savedInstanceState.getStringArray(TYPE_NAMES_KEY);
			String allEventsLabel = getResources().getString(FanskitResourceIds.StringIds.fe_upcoming_all_events);
			ArrayList<String> restoredTypeNames = new ArrayList<String>();
			for (String name : savedNames) {
				Event[] events = JsonBundles.getJsonValue(savedInstanceState, Event[].class, TYPE_VALUES_KEY + name);
				eventsByType.put(name, events);
				// The all-events label is a map key but not a type, so it is left out of
				// typeNames; otherwise a second all-events button would appear.
				if (!name.equals(allEventsLabel)) {
					restoredTypeNames.add(name);
				}
			}
			typeNames = restoredTypeNames.toArray(new String[restoredTypeNames.size()]);


			// The adapter is built straight from the restored cache and selection.
			ListView listView = (ListView) rootView.findViewById(FanskitResourceIds.ViewIds.upcoming_events_list_view);

			//refresh list
			listView.setAdapter(new EventsAdapter());
		}
		return rootView;
	}

	public void setListener(ResultCallback listener) {
		this.listener = listener;
	}


    @Override
    public void onResult(String result){
        selectedType = result;
        View rootView = getView();
        if (rootView != null) {
            //non destructive attach
            refreshList(rootView);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);

		Bundle args = getArguments();
		// Arguments are required here; a missing offset reads as 0.
		monthOffset = args.getInt(MONTH_OFFSET_KEY);
		// Created once per fragment instance, so the cache survives view recreation for as long as
		// the instance lives.
		eventsByType = new LinkedHashMap<String, Event[]>();
    }


	@Override
	public void onDestroyView(){
		// Both are created again in onCreateContentView.
		typesLayout = null;
		imageLoader = null;
		super.onDestroyView();
	}


	@Override
	public void onSaveInstanceState(Bundle bundle) {
		super.onSaveInstanceState(bundle);
		bundle.putString(SELECTED_TYPE_KEY, selectedType);

		Set<String> keySet = eventsByType.keySet();
		String[] eventTypeNames = keySet.toArray(new String[keySet.size()]);
		bundle.putStringArray(TYPE_NAMES_KEY, eventTypeNames);

		for (String key : eventTypeNames) {
			// Each list is stored under the prefix plus its type name; for example, a type
			// "Concerts" uses "eventTypesValuesBundleKeyConcerts", the key onCreateContentView
			// reads back.
			JsonBundles.putJson(TYPE_VALUES_KEY + key, bundle, eventsByType.get(key));
		}
	}

	@Override
	public void onStart() {
		super.onStart();
		// An empty cache means nothing was loaded or restored, so the loader is shown and the
		// request sent.
		if (eventsByType.isEmpty()) {
			loadEventTypes(eventsByType.isEmpty());
		} else {
			// Cached data is redrawn into the current view without a request.
			refreshList(getView());
		}
	}


	private class EventsAdapter extends BaseAdapter {

		private Event[] events;

		public EventsAdapter() {
			// Takes the selected list at construction; later changes arrive when refreshList
			// assigns events directly.
			events = eventsByType.get(selectedType);
		}

		public Event getEvent(int position) {
			return events[position];
		}

		@Override
		public int getCount() {
			return events == null ? 0 : events.length;
		}

		@Override
		public Object getItem(int position) {
			return getEvent(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			// Declared final so the listeners below capture this row's event.
			final Event event = getEvent(position);
			UpcomingEventViewHolder holder = null;

			if (convertView == null) {
				convertView = ((LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(FanskitResourceIds.LayoutIds.fe_cell_upcoming_events, parent, false);
				holder = new UpcomingEventViewHolder(convertView, imageLoader, getResources());
				convertView.setTag(holder);
			} else {
				holder = (UpcomingEventViewHolder) convertView.getTag();
			}

			holder.bindEvent(event);
			// The listener is replaced on every bind because the holder may be recycled from
			// another event.
			holder.setListener(new UpcomingEventViewHolder.EventActionListener() {
				@Override
				public void onScanTicketClicked() {

					Bundle bundle = new Bundle();
					// The event travels as JSON under Event.class, the key the details fragment
					// reads in onCreate.
					JsonBundles.putJsonValue(bundle, Event.class, event);
					String buttonName = "scanTicket";
					Action scanTicketAction = new Action(buttonName, bundle);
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
					AnalyticsManager.logEvent(
							getString(FanskitResourceIds.StringIds.fe_analytics_event_type_cell_select),
							getResources().getString(FanskitResourceIds.StringIds.fe_analytics_source_id_upcoming_event_cell),
							AnalyticsParams.eventParams(event));


					Bundle bundle = new Bundle();
					JsonBundles.putJsonValue(bundle, Event.class, event);
					// Opens the details screen under the details fragment's tag, with this event
					// as its argument.
					Action detailsAction = new Action("upcomingDetails", bundle);
					((FansMainActivity) getActivity()).navigateTo(detailsAction, true, UpcomingEventDetailsFragment.TAG);
				}
			});


			return convertView;
		}
	}


}
