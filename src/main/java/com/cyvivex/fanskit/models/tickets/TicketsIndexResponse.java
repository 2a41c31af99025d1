/*
 * Holds the list of tickets read from JSON.
 */
package com.cyvivex.fanskit.models.tickets;

import com.cyvivex.fanskit.exceptions.ExtraFormattingException;
import com.cyvivex.fanskit.models.ExtraFormattable;
import com.cyvivex.fanskit.models.Ticket;

/**
 * The user's tickets. Formatting passes on to each ticket, so their events get their dates.
 */
public class TicketsIndexResponse implements ExtraFormattable {

	private Ticket[] tickets;

	@Override
	public void doExtraFormatting() throws ExtraFormattingException {
		// A null list does nothing. The first ticket that throws stops the loop, leaving any later
		// tickets unformatted.
		if (tickets != null) {
			for (Ticket ticket : tickets) {
				ticket.doExtraFormatting();
			}
		}
	}

	public Ticket[] getTickets() {
		return tickets;
	}
}
