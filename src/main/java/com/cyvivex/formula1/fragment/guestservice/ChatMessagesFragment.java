package com.cyvivex.formula1.fragment.guestservice;

import com.cyvivex.fanskit.models.notification.Message;
import com.cyvivex.formula1.R;

import java.util.ArrayList;

public class ChatMessagesFragment extends com.cyvivex.fanskit.fragments.guestservice.ChatMessagesFragment {

    @Override
    protected void initMessages() {
        // Rebuilds the list on every call, dropping earlier messages. Order is welcome text, seat
        // label, then metadata detail, each only when its source is non-null.
        messages = new ArrayList<Message>();

        if (welcomeMessage != null) {
            Message m = new Message(welcomeMessage, true, null);
            messages.add(m);
        }
        if (ticket != null) {
            Message m = new Message(String.format(getString(R.string.fe_user_seat_label_message), ticket.getSeatLabel()), false, null);
            messages.add(m);
        }
        if (metadataDetail != null) {
            Message m = new Message(metadataDetail, false, null);
            messages.add(m);
        }
    }

    
}
