package com.cyvivex.fanskit.models.venuemap;

import com.cyvivex.fanskit.exceptions.ExtraFormattingException;
import com.cyvivex.fanskit.models.ExtraFormattable;
import com.cyvivex.fanskit.models.ParameterError;
import com.cyvivex.fanskit.models.Ticket;
import com.google.gson.annotations.SerializedName;

public class FriendsTicketGroup implements ExtraFormattable {
	@SerializedName("omniauth_errors")
	private ParameterError[] omniAuthErrors;
	private Ticket[] tickets;

	@Override
	public void doExtraFormatting() throws ExtraFormattingException {
		// hasFriends skips formatting for a null or empty tickets array. omniAuthErrors are never
		// formatted.
		if( this.hasFriends()){
			for( Ticket t : tickets){
				t.doExtraFormatting();
			}
		}
	}

	/**
	 * Gets the list of omniauth authentication errors 
	 * 
	 * @return array of ParameterErrors
	 */
	public ParameterError[] getOmniAuthErrors(){
		return omniAuthErrors;
	}
	/**
	 * Gets the list of friend tickets
	 * 
	 * @return array of tickets
	 */
	public Ticket[] getTickets(){
		return tickets;
	}
	/**
	 * Checks assertion if there are any friend tickets for the user
	 * @return true if there are friend tickets
	 */
	public boolean hasFriends() {
		// Returns false both when the array is missing (null) and when it is empty.
		return (tickets != null && tickets.length > 0);
	}

	public void setOmniAuthErrors(ParameterError[] omniAuthErrors) {
		this.omniAuthErrors = omniAuthErrors;
	}

	public void setTickets(Ticket[] tickets) {
		this.tickets = tickets;
	}
}
