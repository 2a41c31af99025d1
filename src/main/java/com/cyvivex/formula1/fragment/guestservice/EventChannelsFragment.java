/*
 * Extends the guest channel screen so that, after channels bind, the ticket's seat label is shown
 * in the seat info text view, and sets the guest assist analytics screen name before start.
 */
package com.cyvivex.formula1.fragment.guestservice;

import android.view.View;
import android.widget.TextView;

import com.cyvivex.formula1.R;

public class EventChannelsFragment extends com.cyvivex.fanskit.fragments.guestservice.EventChannelsFragment {

    @Override
    protected void bindChannels() {
        super.bindChannels();
        View view = getView();
        if (view != null) {
            TextView seatInfoTextView = (TextView) view.findViewById(R.id.seat_info_text_view);
            seatInfoTextView.setText(ticket.getSeatLabel());
        }
    }

    @Override
    protected void onBeforeStart() {
        super.onBeforeStart();
        setScreenName(getString(R.string.fe_analytics_source_id_screen_name_guest_assist));
    }

}
