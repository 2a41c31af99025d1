package com.cyvivex.fanskit.models.venuemap;

import com.cyvivex.fanskit.exceptions.FormattingException;
import com.cyvivex.fanskit.models.ExtraFormattable;
import com.cyvivex.fanskit.models.Ticket;

public class FriendTicket implements ExtraFormattable {
	private Ticket ticket;
	
	public FriendTicket() {}

	@Override
	public void doExtraFormatting() throws FormattingException {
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
