/*
 * Lists the ticketing periods of the current event and, for each, either the user's matching
 * ticket or buttons to scan or buy one. Loading is chained through the target ContainerFragment:
 * onStart registers code 3002, PeriodsLoadTask stores the periods and registers 3001, and
 * TicketsLoadTask stores the tickets and calls showTicketingPeriods. Periods and tickets are
 * matched by period id through findTicketForPeriod, both when cells are bound and when a row is
 * tapped. The reloadTickets flag, set by the scan button, makes the next start run the whole chain
 * again.
 */
package com.cyvivex.formula1.fragment.profile;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.cyvivex.fanskit.activities.FansMainActivity;
import com.cyvivex.fanskit.analytics.AnalyticsManager;
import com.cyvivex.fanskit.core.EventManager;
import com.cyvivex.fanskit.exceptions.ApiException;
import com.cyvivex.fanskit.exceptions.AuthException;
import com.cyvivex.fanskit.fragments.BaseFragment;
import com.cyvivex.fanskit.fragments.ContainerFragment;
import com.cyvivex.fanskit.models.Action;
import com.cyvivex.fanskit.models.Ticket;
import com.cyvivex.fanskit.models.tickets.TicketingPeriod;
import com.cyvivex.fanskit.network.ImageLoader;
import com.cyvivex.fanskit.tasks.ApiTask;
import com.cyvivex.fanskit.util.JsonBundles;
import com.cyvivex.formula1.R;
import com.cyvivex.formula1.api.Formula1DataSource;

public class TicketingPeriodsTabPageFragment extends BaseFragment implements AdapterView.OnItemClickListener, ContainerFragment.TaskKeyProvider {
    /**
     * Both arrays live in the fragment, not the view, so onStart can reuse them after the view is
     * recreated when both are present and no reload is pending.
     */
    private TicketingPeriod[] periods;

    private Ticket[] tickets;
    private ImageLoader imageLoader;
    /**
     * Key given by the container through setTaskKey and handed back unchanged by getTaskKey.
     */
    private String containerTag;
    /**
     * Set when the user leaves to scan a ticket and cleared when tickets load.
     */
    private boolean reloadTickets;

    /**
     * The position indexes periods directly, which matches the list because the adapter shows the
     * periods in array order.
     */
    private void openTicket(int position) {
        TicketingPeriod period = periods[position];
        // The ticket is null when the user has none for this period; both ticket and period are
        // put into the "ticket" action's arguments as JSON.
        Ticket ticket = findTicketForPeriod(period.getId());

        Bundle args = new Bundle();
        JsonBundles.putJsonValue(args, Ticket.class, ticket);
        JsonBundles.putJsonValue(args, TicketingPeriod.class, period);
        Action action = new Action("ticket", args);

        ((FansMainActivity) getActivity()).navigateTo(action, true, null);
    }

    /**
     * Linear scan that returns the first ticket whose period id matches, or null; if two tickets
     * share a period, the earlier one wins.
     */
    private Ticket findTicketForPeriod(int periodId) {
        for (Ticket ticket : tickets) {
            if (ticket.getTicketingPeriodId() == periodId) {
                return ticket;
            }
        }

        return null;
    }

    private void showTicketingPeriods() {
        // getView is null once the view has been destroyed, in which case nothing is shown and a
        // late task result has no effect.
        View rootView = getView();

        if (rootView != null) {
            TextView noTicketsTextView = (TextView) rootView.findViewById(R.id.no_tickets_text_view);
            // A null or empty period array shows the "no tickets" text instead of attaching an
            // adapter.
            if (periods != null && periods.length > 0) {
                ListView listView = (ListView) rootView.findViewById(R.id.tickets_list_view);
                listView.setAdapter(new TicketingPeriodsAdapter());
                listView.setOnItemClickListener(this);
                noTicketsTextView.setVisibility(View.GONE);
            } else {
                noTicketsTextView.setVisibility(View.VISIBLE);
            }
        } }

    @Override
    public View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fe_fragment_profile_user_tickets, container, false);
    }

    @Override
    public String getTaskKey() {
        return containerTag;
    }

    @Override
    public void setTaskKey(String key) {
        this.containerTag = key;
    }

    @Override
    public ApiTask<?, ?, ?> createTask(int requestCode) {
        ApiTask<?, ?, ?> task = null;

        switch (requestCode) {
            // load the user's tickets
            case 3001:
                task = new TicketsLoadTask();
                break;
            // load the ticketing periods
            case 3002:
                task = new PeriodsLoadTask();
                break;
        }

        return task;
    }

    @Override
    public Object[] getTaskArgs(int requestCode) {
        // Only 3002 takes an argument (the event id); 3001 gets null, matching TicketsLoadTask's
        // Void parameter.
        Object[] args = null;

        switch (requestCode) {
            case 3002:
                int eventId = EventManager.getInstance().getCurrentEvent().getId();
                args = new Integer[]{eventId};
                break;
        }

        return args;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        imageLoader = new ImageLoader(connectionManager);

        // A new instance starts with no pending reload.
        reloadTickets = false;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // The cell tap is logged to analytics before the ticket screen opens.
        AnalyticsManager.logEvent(
                getString(R.string.fe_analytics_event_type_cell_select),
                getString(R.string.fe_analytics_source_id_profile_ticket_cell), null);

        openTicket(position);
    }

    @Override
    public void onStart() {
        super.onStart();

        // With both lists loaded and no pending reload the cached data is shown; otherwise the
        // chain restarts from the periods, so tickets are always reloaded along with them.
        if (periods != null && tickets != null && !reloadTickets) {
            showTicketingPeriods();
        } else {
            setLoadingVisible(true);
            ((ContainerFragment) getTargetFragment()).registerTask(this, 3002);
        }
    }

    private class PeriodsLoadTask extends ApiTask<Integer, Void, TicketingPeriod[]> {
        @Override
        protected Context getContext() {
            return getTargetFragment().getActivity();
        }

        @Override
        protected void handleError(ApiException exception) {
            // Loading is hidden on any error; an AuthException sends the user to the "home" action
            // instead of the default error handling.
            setLoadingVisible(false);

            if (exception instanceof AuthException) {
                ((FansMainActivity) getActivity()).navigateTo(new Action("home", (Bundle) null), false, null);
            } else {
                super.handleError(exception);
            }
        }

        @Override
        protected void onSuccess(TicketingPeriod[] ticketingPeriods) {
            // Tickets are requested only after periods arrive, so the list is never built from
            // periods alone; loading stays visible until TicketsLoadTask ends.
            TicketingPeriodsTabPageFragment.this.periods = ticketingPeriods;
            ((ContainerFragment) getTargetFragment()).registerTask(TicketingPeriodsTabPageFragment.this, 3001);
        }

        @Override
        protected TicketingPeriod[] runInBackground(Integer... args) {
            int eventId = args[0];
            return ((Formula1DataSource) api).getTicketingPeriods(eventId);
        }
    }

    protected class TicketsLoadTask extends ApiTask<Void, Void, Ticket[]> {
        @Override
        protected Context getContext() {
            return getTargetFragment().getActivity();
        }

        @Override
        protected void handleError(ApiException exception) {
            setLoadingVisible(false);

            if (exception instanceof AuthException) {
                ((FansMainActivity) getActivity()).navigateTo(new Action("home", (Bundle) null), false, null);
            } else {
                super.handleError(exception);
            }
        }

        @Override
        protected void onSuccess(Ticket[] tickets) {
            TicketingPeriodsTabPageFragment.this.tickets = tickets;
            // The flag is cleared only on success, so a failed reload leaves it set and the next
            // start tries again.
            reloadTickets = false;
            showTicketingPeriods();
            setLoadingVisible(false);
        }

        @Override
        protected Ticket[] runInBackground(Void... args) {
            return api.getTickets();
        }
    }

    private class TicketingPeriodsAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            // The count stays 0 until both arrays exist, so no cell is bound while tickets are
            // still unknown.
            return (periods != null && tickets != null) ? periods.length : 0;
        }

        @Override
        public Object getItem(int position) {
            return getPeriod(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        public TicketingPeriod getPeriod(int index) {
            return periods[index];
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View rootView = convertView;

            // A recycled cell is reused as is; bindPeriod sets the visibility of the details text
            // and buttons again for each period.
            if (convertView == null) {
                rootView = getActivity().getLayoutInflater().inflate(R.layout.fe_cell_profile_ticket, parent, false);
            }

            TicketingPeriod period = getPeriod(position);
            bindPeriod(rootView, period);

            return rootView;
        }

        private void bindPeriod(final View rootView, final TicketingPeriod period) {
            ImageView iconImageView = (ImageView) rootView.findViewById(R.id.icon_image_view);
            TextView dateTextView = (TextView) rootView.findViewById(R.id.date_text_view);
            TextView ticketDetailsTextView = (TextView) rootView.findViewById(R.id.ticket_details_text_view);
            ViewGroup buttonsLayout = (ViewGroup) rootView.findViewById(R.id.buttons_layout);

            dateTextView.setText(period.getName().toUpperCase());

            // The icon is loaded only when the period has both a name and a style.
            if (period.getName() != null && period.getStyle() != null) {
                imageLoader.load(period.getStyle().getIcon(), iconImageView);
            }

            Ticket ticket = findTicketForPeriod(period.getId());

            // Exactly one of the details text and the button row is visible: a matched ticket
            // shows its details, otherwise the scan and buy buttons appear.
            ticketDetailsTextView.setVisibility(ticket != null ? View.VISIBLE : View.GONE);
            buttonsLayout.setVisibility(ticket == null ? View.VISIBLE : View.GONE);

            if (ticket != null) {
                String seatType = ticket.getSeatingType();

                // "RES" fills the seat formatter with grandstand, section, row and seat number and
                // renders it as HTML; "GA" shows the general-admission text; a null or other seat
                // type sets no text.
                if (seatType != null) {
                    if (seatType.equals("RES")) {
                        ticketDetailsTextView.setText(Html.fromHtml(
                                getResources().getString(R.string.fe_ticket_seat_details_formatter,
                                        ticket.getGrandstand(),
                                        ticket.getSection(),
                                        ticket.getRow(),
                                        ticket.getSeatNumber())));
                    } else if( seatType.equals("GA")) {
                        String details = getResources().getString(R.string.fe_ticket_type_general_admission);
                        ticketDetailsTextView.setText(details);
                    }
                }

            } else {
                Button scanButton = (Button) rootView.findViewById(R.id.scan_ticket_button);
                Button buyButton = (Button) rootView.findViewById(R.id.buy_ticket_button);

                // One listener serves both buttons and tells them apart by view id; it captures
                // the period bound to this cell.
                View.OnClickListener buttonOnClickListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Bundle args = new Bundle();

                        switch (view.getId()) {
                            case R.id.scan_ticket_button: {
                                // Set before leaving so that coming back to this tab reloads
                                // periods and tickets and picks up the scanned ticket.
                                reloadTickets = true;

                                args.putInt("ticketing-period-id", period.getId());
                                Action action = new Action("scanTicket", args);
                                ((FansMainActivity) getActivity()).navigateTo(action, true, null);
                                break;
                            }
                            case R.id.buy_ticket_button: {
                                // The buy button opens the period's purchase URL through the
                                // "webView" action, passing the buy label as caller.
                                args.putString("url", period.getPurchaseUrl());
                                args.putString("caller", getResources().getString(R.string.fe_ticket_buy));
                                Action action = new Action("webView", args);
                                ((FansMainActivity) getActivity()).navigateTo(action, true, null);
                                break;
                            }
                        }
                    }
                };

                buyButton.setOnClickListener(buttonOnClickListener);
                scanButton.setOnClickListener(buttonOnClickListener);
            }
        }
    }
}
