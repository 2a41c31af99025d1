/*
 * Shows a single ticket: the event header with team logos and start time and date, the ticket's QR
 * and background images, and the seat description. The ticket is parsed from the fragment
 * arguments when present; otherwise onStart fetches it by the ticket_id argument and binds it when
 * the response arrives. All binders read views from rootView, so onCreateContentView must have
 * inflated the layout before bindTicket runs. The launched_from_home_screen flag makes the seat
 * section disappear instead of being filled.
 */
package com.cyvivex.fanskit.fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyvivex.fanskit.FanskitResourceIds;
import com.cyvivex.fanskit.activities.BaseActivity;
import com.cyvivex.fanskit.exceptions.InvalidResponseException;
import com.cyvivex.fanskit.models.Ticket;
import com.cyvivex.fanskit.models.event.Team;
import com.cyvivex.fanskit.network.ImageLoader;
import com.cyvivex.fanskit.endpoints.ProfileEndpoints;
import com.cyvivex.fanskit.network.handling.ActivityRequestTask;
import com.cyvivex.fanskit.network.handling.ApiResponse;
import com.cyvivex.fanskit.util.JsonBundles;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TicketFragment extends BaseFragment {

    /**
     * Set from the arguments in onCreateContentView or by loadTicket; while it is null, onStart
     * fetches it again on every start.
     */
    private Ticket ticket;
    /**
     * Read from the ticket_id argument; getInt gives 0 when the key is absent.
     */
    protected int ticketId;

    protected ViewGroup rootView;
    protected ImageLoader imageLoader;

    /**
     * When true, bindSeatInfo hides the seat block rather than filling it.
     */
    private boolean launchedFromHome;

    @Override
    public View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = (ViewGroup) inflater.inflate(FanskitResourceIds.LayoutIds.fe_fragment_ticket, container, false);
        imageLoader = new ImageLoader(connectionManager);
        // JsonBundles parses a Ticket out of the arguments; when this yields null, onStart fetches
        // the ticket from the server instead.
        ticket = JsonBundles.getJsonValue(getArguments(), Ticket.class);
        ticketId = getArguments().getInt("ticket_id");
        launchedFromHome = getArguments().getBoolean("launched_from_home_screen");
        return rootView;
    }

    /**
     * Each binder reads only ticket and writes its own views, so none depends on another having
     * run first.
     */
    protected void bindTicket() {
        bindEventHeader();
        bindTicketImages();
        bindSeatInfo();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Binding happens on each start, so views are refreshed from the stored ticket when the
        // fragment returns, without a second request.
        if(ticket == null) {
            loadTicket();
        } else {
            this.bindTicket();
        }
    }

    private void loadTicket() {
        BaseActivity activity = (BaseActivity) getActivity();
        // The spinner is shown before the request and hidden in deliver on both the success and
        // failure paths.
        activity.setLoadingVisible(true);
        executeRequest(ProfileEndpoints.getTicket(ticketId), new ActivityRequestTask(this) {
            @Override
            public void deliver(ApiResponse response) {
                // An unsuccessful response shows no message; only the spinner is hidden.
                if(response.isSuccessful()) {
                    try {
                        ticket = (Ticket) response.getBody();
                        bindTicket();
                    } catch (InvalidResponseException ignored) {
                        Log.e("TicketFragment", "Could not get ticket from server", ignored);
                        String message = TicketFragment.this.getResources().getString(FanskitResourceIds.StringIds.fe_response_invalid_error_message);
                        ((BaseActivity) TicketFragment.this.getActivity()).showMessageDialog(message);
                    }
                }
                ((BaseActivity) TicketFragment.this.getActivity()).setLoadingVisible(false);
            }
        });
    }

    private void bindEventHeader() {
        ImageView awayTeamImageView = (ImageView) rootView.findViewById(com.cyvivex.fanskit.R.id.awayTeamImageView);
        ImageView homeTeamImageView = (ImageView) rootView.findViewById(com.cyvivex.fanskit.R.id.homeTeamImageView);
        TextView timeTextView = (TextView) rootView.findViewById(com.cyvivex.fanskit.R.id.timeTextView);
        TextView dateTextView = (TextView) rootView.findViewById(com.cyvivex.fanskit.R.id.dateTextView);

        // A logo is loaded only when the basic info, that team and its icon all exist; otherwise
        // the image view keeps what the layout gives it.
        if(ticket.getEvent().getBasicInfo() != null) {
            Team awayTeam = ticket.getEvent().getBasicInfo().getAwayTeam();
            if(awayTeam != null && awayTeam.getIcon() != null)
                imageLoader.load(awayTeam.getIcon(), awayTeamImageView);

            Team homeTeam = ticket.getEvent().getBasicInfo().getHomeTeam();
            if(homeTeam != null && homeTeam.getIcon() != null)
                imageLoader.load(homeTeam.getIcon(), homeTeamImageView);
        }

        Date startDateTime = ticket.getEvent().getStartDate();
        if(startDateTime != null) {
            Locale userLocale = Locale.getDefault();
            // Both patterns come from string resources so each locale can supply its own; month
            // and weekday names are then upper-cased in the default locale.
            SimpleDateFormat startTimeFormat = new SimpleDateFormat(getResources().getString(FanskitResourceIds.StringIds.fe_tickets_start_time_format), userLocale);
            SimpleDateFormat startDateFormat = new SimpleDateFormat(getResources().getString(FanskitResourceIds.StringIds.fe_tickets_start_date_format), userLocale);
            timeTextView.setText(startTimeFormat.format(startDateTime).toUpperCase(userLocale));
            dateTextView.setText(startDateFormat.format(startDateTime).toUpperCase(userLocale));
        }
        else {
            // Clearing both fields keeps any layout placeholder text from showing when the event
            // has no start date.
            timeTextView.setText("");
            dateTextView.setText("");
        }
    }

    private void bindSeatInfo() {
        // The home-screen variant hides the whole description block and skips both the venue image
        // and the seat text.
        if(launchedFromHome) {
            rootView.findViewById(com.cyvivex.fanskit.R.id.ticketDescriptionLinearLayout).setVisibility(View.GONE);
            return;
        }

        ImageView venueImage = (ImageView) rootView.findViewById(com.cyvivex.fanskit.R.id.venueImageView);
        TextView seatDescription = (TextView) rootView.findViewById(com.cyvivex.fanskit.R.id.seatDescriptionTextView);

        imageLoader.load(ticket.getEvent().getVenue().getStyle().getIcon(), venueImage);
        // The resource string is a format taking section, row and seat number in that order; the
        // result is upper-cased with the default locale.
        String seatInfo = String.format(getResources().getString(FanskitResourceIds.StringIds.fe_ticket_seat_information),
                ticket.getSection(), ticket.getRow(), ticket.getSeatNumber());
        seatDescription.setText(seatInfo.toUpperCase());
    }

    private void bindTicketImages() {
        ImageView ticketBackgroundImageView = (ImageView) rootView.findViewById(com.cyvivex.fanskit.R.id.ticketBackgroundImageView);
        ImageView qrCodeImageView = (ImageView) rootView.findViewById(com.cyvivex.fanskit.R.id.qrCodeImageView);
        // The ticket's own style icon goes into the QR view, while the event's style icon fills
        // the background.
        imageLoader.load(ticket.getStyle().getIcon(), qrCodeImageView);
        imageLoader.load(ticket.getEvent().getStyle().getIcon(), ticketBackgroundImageView);
    }

}
