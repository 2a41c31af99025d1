/*
 * Wraps a friend's ticket and takes part in extra formatting by handing the call on to that
 * ticket, passing up any exception unchanged.
 */
package com.cyvivex.fanskit.models.event;

import com.cyvivex.fanskit.exceptions.ExtraFormattingException;
import com.cyvivex.fanskit.models.ExtraFormattable;
import com.cyvivex.fanskit.models.Ticket;

public class Friend implements ExtraFormattable {
	private Ticket ticket;
	
	/**
	 * Empty constructor; the ticket comes from deserialization.
	 */
	public Friend() {}

	@Override
	public void doExtraFormatting() throws ExtraFormattingException {
		// Requires a ticket to be present, since formatting is passed straight to it.
		ticket.doExtraFormatting();
	}
	
	/**
	 * Gets the ticket object associated with the given friend
	 * @return Ticket object
	 */
	public Ticket getTicket(){
		return ticket;
	}
}
