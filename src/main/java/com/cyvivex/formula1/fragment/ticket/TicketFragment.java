/*
 * Shows one ticket's grandstand, section, row and seat, plus the start day, date and banner image
 * of its ticketing period. onCreateContentView reads the Ticket and TicketingPeriod from the
 * fragment arguments and creates the image loader, then calls bindViews, which relies on those
 * three fields being set first. Either model may be missing; the views it would fill keep whatever
 * the layout gives them.
 */
package com.cyvivex.formula1.fragment.ticket;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyvivex.fanskit.fragments.BaseFragment;
import com.cyvivex.fanskit.models.Ticket;
import com.cyvivex.fanskit.models.tickets.TicketingPeriod;
import com.cyvivex.fanskit.network.ImageLoader;
import com.cyvivex.fanskit.util.JsonBundles;
import com.cyvivex.formula1.R;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class TicketFragment extends BaseFragment {
    private Ticket ticket;
    private TicketingPeriod ticketingPeriod;
    private ImageLoader imageLoader;

    public TicketFragment() {
    }

    private void bindViews(View rootView) {
        TextView dayTextView = (TextView) rootView.findViewById(R.id.day_text_view);
        TextView dateTextView = (TextView) rootView.findViewById(R.id.date_text_view);
        TextView grandstandNumberTextView = (TextView) rootView.findViewById(R.id.grandstand_number_text_view);
        TextView sectionValueTextView = (TextView) rootView.findViewById(R.id.section_value_text_view);
        TextView rowValueTextView = (TextView) rootView.findViewById(R.id.row_value_text_view);
        TextView seatValueTextView = (TextView) rootView.findViewById(R.id.seat_value_text_view);

        // getArguments() must be non-null here. A missing key reads as false, so the bottom margin
        // is shown unless the caller explicitly passes true.
        if(!getArguments().getBoolean("launched_from_home_screen")) {
            View bottomMargin = rootView.findViewById(R.id.bottom_margin);
            bottomMargin.setVisibility(View.VISIBLE);
        }

        if(ticket != null){
            grandstandNumberTextView.setText(ticket.getGrandstand());
            sectionValueTextView.setText(ticket.getSection());
            rowValueTextView.setText(ticket.getRow());
            seatValueTextView.setText(ticket.getSeatNumber());
        }

        if(ticketingPeriod != null) {
            if(ticketingPeriod.getStartDate() != null) {
                // Day and date are both taken from the same start date, using format patterns from
                // string resources in the device's default locale, then upper-cased. With no start
                // date, both views are left untouched.
                SimpleDateFormat dayFormatter = new SimpleDateFormat(getResources().getString(R.string.fe_ticket_day_formatter), Locale.getDefault());
                dayTextView.setText(dayFormatter.format(ticketingPeriod.getStartDate()).toUpperCase());

                SimpleDateFormat dateFormatter = new SimpleDateFormat(getResources().getString(R.string.fe_ticket_date_formatter), Locale.getDefault());
                dateTextView.setText(dateFormatter.format(ticketingPeriod.getStartDate()).toUpperCase());
            }

            // The banner loads only when both the style and its background are present.
            if(ticketingPeriod.getStyle() != null && ticketingPeriod.getStyle().getBackground() != null) {
                ImageView bannerImageView = (ImageView) rootView.findViewById(R.id.banner_image_view);
                imageLoader.load(ticketingPeriod.getStyle().getBackground(), bannerImageView, ImageLoader.CropMode.BOTTOM);
            }
        }
    }

    @Override
    public View onCreateContentView(LayoutInflater inflater, ViewGroup container,
                              Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        ViewGroup rootView = (ViewGroup) inflater.inflate(R.layout.fe_fragment_ticket, container, false);

        // Both models come from the same arguments bundle and are looked up by class, the same way
        // JsonBundles.putJsonValue stores values by class elsewhere in these files.
        ticket = JsonBundles.getJsonValue(getArguments(), Ticket.class);
        ticketingPeriod = JsonBundles.getJsonValue(getArguments(), TicketingPeriod.class);
        // connectionManager is inherited from BaseFragment, and the loader must exist before
        // bindViews uses it for the banner.
        imageLoader = new ImageLoader(connectionManager);

        // This runs after the three fields are assigned, because bindViews reads all of them.
        bindViews(rootView);

        return rootView;
    }
}
