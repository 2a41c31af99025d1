/*
 * Lists the tickets fetched from the API and opens the ticket screen for a tapped row. On start,
 * if no tickets are held yet, it shows the loading state and registers itself with the target
 * container fragment under id 4001. createTask answers with a LoadTicketsTask, whose success
 * stores the result in the shared tickets array and binds it through TicketsAdapter. Rows whose
 * event differs from the event that was current when the view was created are drawn at half
 * opacity. The task key is whatever string setTaskKey last stored in title.
 */
package com.cyvivex.fanskit.fragments.profile;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.cyvivex.fanskit.FanskitResourceIds;
import com.cyvivex.fanskit.activities.FansMainActivity;
import com.cyvivex.fanskit.analytics.AnalyticsManager;
import com.cyvivex.fanskit.core.EventManager;
import com.cyvivex.fanskit.core.FontManager;
import com.cyvivex.fanskit.exceptions.ApiException;
import com.cyvivex.fanskit.exceptions.AuthException;
import com.cyvivex.fanskit.fragments.BaseFragment;
import com.cyvivex.fanskit.fragments.ContainerFragment;
import com.cyvivex.fanskit.models.Action;
import com.cyvivex.fanskit.models.Ticket;
import com.cyvivex.fanskit.models.event.Team;
import com.cyvivex.fanskit.network.ImageLoader;
import com.cyvivex.fanskit.tasks.ApiTask;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TicketsTabPageFragment extends BaseFragment implements AdapterView.OnItemClickListener, ContainerFragment.TaskKeyProvider {

    /**
     * Filled only by LoadTicketsTask.onSuccess. Null means not loaded yet, which onStart uses to
     * choose between showing and loading.
     */
    private Ticket[] tickets;
    private String title;
    /**
     * Stays -1 until onCreateContentView reads the current event; bindView compares each ticket's
     * event id against it.
     */
    private int selectedEventId = -1;

    /**
     * The page title doubles as the task key for the container; it is null until setTaskKey is
     * called.
     */
    @Override
    public String getTaskKey() {
        return title;
    }

    /**
     * Only inflates the layout and records the current event. The list is bound later by
     * showTickets, once tickets exist.
     */
    @Override
    public View onCreateContentView(LayoutInflater inflater, ViewGroup parent,
                                    Bundle savedInstanceState) {
        final View root = inflater.inflate(FanskitResourceIds.LayoutIds.fe_fragment_profile_user_tickets, parent, false);

        // Get currently selected event
        selectedEventId = EventManager.getInstance().getCurrentEvent().getId();

        return root;
    }

    /**
     * num is the list position and indexes tickets directly, so it must be below tickets.length.
     * Navigates to the "ticket" action with the ticket's event id stored under "event_id".
     */
    protected void openTicket(int num) {
        Ticket t = tickets[num];
        Bundle b = new Bundle();
        b.putInt("event_id", t.getEvent().getId());
        Action action = new Action("ticket", b);
        ((FansMainActivity) this.getActivity()).navigateTo(action, true, null);
    }

    @Override
    public void setTaskKey(String key) {
        title = key;
    }

    /**
     * Returns without effect when getView() is null, as happens if the fetch finishes after the
     * view is gone. A null or empty array shows the no-tickets text; otherwise a fresh adapter is
     * set and the text is hidden.
     */
    protected void showTickets() {
        final View root = getView();
        if (root != null) {
            final TextView errorMessage = (TextView) root.findViewById(FanskitResourceIds.ViewIds.no_tickets_text_view);
            if (tickets != null && tickets.length > 0) {
                ListView list = (ListView) root.findViewById(FanskitResourceIds.ViewIds.tickets_list_view);
                list.setAdapter(new TicketsAdapter());
                list.setOnItemClickListener(this);
                errorMessage.setVisibility(View.GONE);
            } else {
                errorMessage.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Ignores id and builds a new LoadTicketsTask for any value; onStart registers with id 4001.
     */
    @Override
    public ApiTask<?, ?, ?> createTask(int id) {
        return new LoadTicketsTask();
    }

    private class LoadTicketsTask extends ApiTask<Void, Void, Ticket[]> {
        @Override
        protected Context getContext() {
            // Uses the target fragment's activity, so a target fragment must be set before the
            // task runs.
            return getTargetFragment().getActivity();
        }

        @Override
        protected void handleError(ApiException ex) {
            // The loading state is cleared first so it does not stay up after a failure. An
            // AuthException sends the user to the "home" action instead of the default error
            // handling.
            setLoadingVisible(false);
            if (ex instanceof AuthException) {
                Action action = new Action("home", (Bundle) null);
                ((FansMainActivity) TicketsTabPageFragment.this.getActivity()).navigateTo(action, false, null);

            } else {
                super.handleError(ex);
            }
        }

        @Override
        protected void onSuccess(Ticket[] result) {
            // Stored before showTickets, which reads the field. A later onStart then reuses these
            // tickets instead of loading again.
            tickets = result;
            showTickets();
            setLoadingVisible(false);
        }

        @Override
        protected Ticket[] runInBackground(Void... params) {
            return api.getTickets();
        }
    }

    /**
     * Reads the outer tickets array live, so it reflects whatever array the fragment currently
     * holds.
     */
    private class TicketsAdapter extends BaseAdapter {
        final private ImageLoader imageLoader;

        private TicketsAdapter() {
            // One loader per adapter, shared by every row it binds.
            imageLoader = new ImageLoader(connectionManager);
        }

        public Ticket getTicket(int num) {
            return tickets[num];
        }

        @Override
        public int getCount() {
            return tickets != null ? tickets.length : 0;
        }

        @Override
        public Object getItem(int num) {
            return getTicket(num);
        }

        @Override
        public long getItemId(int num) {
            // Positions double as ids.
            return num;
        }

        @Override
        public View getView(int num, View view, ViewGroup parent) {
            // Inflation and font setup happen only for new rows. A recycled row keeps its font and
            // is only rebound.
            if (view == null) {
                view = getActivity().getLayoutInflater().inflate(FanskitResourceIds.LayoutIds.fe_cell_profile_ticket, parent, false);

                FontManager.applyFont(view, FontManager.mediumFont);
            }

            bindView(view, getTicket(num));

            return view;
        }

        private void bindView(View v, Ticket ticket) {
            final ImageView awayTeamImageView = (ImageView) v.findViewById(com.cyvivex.fanskit.R.id.awayTeamImageView);
            final ImageView homeTeamImageView = (ImageView) v.findViewById(com.cyvivex.fanskit.R.id.homeTeamImageView);
            final TextView timeTextView = (TextView) v.findViewById(com.cyvivex.fanskit.R.id.timeTextView);
            final TextView dateTextView = (TextView) v.findViewById(com.cyvivex.fanskit.R.id.dateTextView);

            // Clearing both icons first keeps a recycled row from showing the previous ticket's
            // team logos when this ticket has no icon or while its icons load.
            awayTeamImageView.setImageBitmap(null);
            homeTeamImageView.setImageBitmap(null);

            // Missing basic info, a missing team or a missing icon leaves the matching image empty
            // rather than failing.
            if (ticket.getEvent().getBasicInfo() != null) {
                Team awayTeam = ticket.getEvent().getBasicInfo().getAwayTeam();
                if (awayTeam != null && awayTeam.getIcon() != null) {
                    imageLoader.load(awayTeam.getIcon(), awayTeamImageView);
                }
                Team homeTeam = ticket.getEvent().getBasicInfo().getHomeTeam();
                if (homeTeam != null && homeTeam.getIcon() != null) {
                    imageLoader.load(homeTeam.getIcon(), homeTeamImageView);
                }
            }

            final Date startDate = ticket.getEvent().getStartDate();
            if (startDate != null) {

                Locale defaultLocale = Locale.getDefault();
                // Both patterns come from string resources and are built on each bind with the
                // default locale. The output is upper-cased in that locale, so a marker formatted
                // as "pm" shows as "PM".
                final SimpleDateFormat timeFormat = new SimpleDateFormat(v.getResources().getString(FanskitResourceIds.StringIds.fe_tickets_start_time_format), defaultLocale);
                final SimpleDateFormat dateFormat = new SimpleDateFormat(v.getResources().getString(FanskitResourceIds.StringIds.fe_tickets_start_date_format), defaultLocale);

                timeTextView.setText(timeFormat.format(startDate).toUpperCase(defaultLocale));
                dateTextView.setText(dateFormat.format(startDate).toUpperCase(defaultLocale));
            } else {
                // Blanking the texts keeps a recycled row from showing another ticket's date.
                timeTextView.setText("");
                dateTextView.setText("");
            }

            // Worked case: with selectedEventId 42, a ticket for event 42 gets alpha 1 and a
            // ticket for event 17 gets 0.5.
            v.setAlpha(ticket.getEvent().getId() == selectedEventId ? 1f : 0.5f);
        }
    }

    /**
     * Logs a cell-select analytics event, then opens the ticket for the tapped position.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, final View view, int num,
                            long id) {
        // Log an event for opening a ticket
        AnalyticsManager.logEvent(getString(FanskitResourceIds.StringIds.fe_analytics_event_type_cell_select),
                getString(FanskitResourceIds.StringIds.fe_analytics_source_id_profile_ticket_cell), null);

        openTicket(num);
    }

    @Override
    public void onStart() {
        super.onStart();

        // Tickets held by this instance are only rebound on restart. Otherwise the loading state
        // is shown and the page is handed to the target fragment, which must be a
        // ContainerFragment, under task id 4001.
        if (tickets != null) {
            showTickets();
        } else {
            setLoadingVisible(true);
            ((ContainerFragment) getTargetFragment()).registerTask(this, 4001);
        }
    }
}
