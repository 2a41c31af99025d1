/*
 * Wraps one Ticket and forwards extra formatting to it; doExtraFormatting needs ticket to be
 * non-null, since it calls the ticket directly.
 */
package com.cyvivex.fanskit.serialization.model.venuemap;

import com.cyvivex.fanskit.exceptions.ExtraFormattingException;
import com.cyvivex.fanskit.models.ExtraFormattable;
import com.cyvivex.fanskit.models.Ticket;

public class FriendTicket implements ExtraFormattable
{
    private Ticket ticket;

    @Override
    public void doExtraFormatting() throws ExtraFormattingException
    {
        ticket.doExtraFormatting();
    }

    public Ticket getTicket()
    {
        return ticket;
    }
}
