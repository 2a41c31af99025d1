/*
 * Gson-mapped payload that gathers action boxes, an event, live match info, two shortcuts, a
 * ticket, a ticketing period and a login flag. After deserialization, doExtraFormatting passes the
 * extra formatting step down to each nested part that supports it and skips the parts that are
 * null. It visits the ticketing period, the ticket, the event, the action boxes and then the
 * shortcuts, in that order. An ExtraFormattingException from any of them propagates at once, so
 * the parts after it stay unformatted. liveInfo and the login flag are never formatted.
 */
package com.cyvivex.fanskit.models.home;

import com.cyvivex.fanskit.exceptions.ExtraFormattingException;
import com.cyvivex.fanskit.models.ExtraFormattable;
import com.cyvivex.fanskit.models.Feature;
import com.cyvivex.fanskit.models.Ticket;
import com.cyvivex.fanskit.models.event.Event;
import com.cyvivex.fanskit.models.tickets.TicketingPeriod;
import com.google.gson.annotations.SerializedName;

public class HomeComponents implements ExtraFormattable {

	/**
	 * The JSON key is actionBoxes, not the field name.
	 */
	@SerializedName("actionBoxes")
	private Feature[] actionBoxArray;
	private Event event;
	private LiveInfo liveInfo;
	private Shortcuts shortcuts;
	private Ticket ticket;
	@SerializedName("ticketing_period")
	private TicketingPeriod ticketingPeriod;
	/**
	 * Boxed, so null means the value was absent and is distinct from false.
	 */
	private Boolean userLoggedInBoolean;

	/* ExtraFormattable methods */

	@Override
	public void doExtraFormatting() throws ExtraFormattingException {
		// Each part is optional, so every call is guarded by a null check.
		if (this.ticketingPeriod != null)
			this.ticketingPeriod.doExtraFormatting();

		if (this.ticket != null)
			this.ticket.doExtraFormatting();

		if (this.event != null)
			this.event.doExtraFormatting();

		// Only the array is null-checked, so every element must be non-null or the loop throws
		// NullPointerException.
		if (this.actionBoxArray != null)
			for (Feature actionBox : this.actionBoxArray)
				actionBox.doExtraFormatting();

		// Shortcuts has no formatting method of its own, so its two Feature sides are formatted
		// here, and each side is checked separately.
		if (this.shortcuts != null) {
			if (this.shortcuts.getLeft() != null)
				this.shortcuts.getLeft().doExtraFormatting();
			if (this.shortcuts.getRight() != null)
				this.shortcuts.getRight().doExtraFormatting();
		}
	}

	/* Getters and setters */

	public Feature[] getActionBoxArray() {
		return actionBoxArray;
	}

	public Event getEvent() {
		return event;
	}

	public LiveInfo getLiveInfo() {
		return liveInfo;
	}

	public Shortcuts getShortcuts() {
		return shortcuts;
	}

	public Ticket getTicket() {
		return ticket;
	}

	public TicketingPeriod getTicketingPeriod() {
		return ticketingPeriod;
	}

	public Boolean getUserLoggedInBoolean() {
		return userLoggedInBoolean;
	}

	public void setActionBoxArray(Feature[] actionBoxArray) {
		this.actionBoxArray = actionBoxArray;
	}

	public void setEvent(Event event) {
		this.event = event;
	}

	public void setLiveInfo(LiveInfo liveInfo) {
		this.liveInfo = liveInfo;
	}

	public void setShortcuts(Shortcuts shortcuts) {
		this.shortcuts = shortcuts;
	}

	public void setTicket(Ticket ticket) {
		this.ticket = ticket;
	}

	public void setTicketingPeriod(TicketingPeriod ticketingPeriod) {
		this.ticketingPeriod = ticketingPeriod;
	}

	public void setUserLoggedInBoolean(Boolean userLoggedInBoolean) {
		this.userLoggedInBoolean = userLoggedInBoolean;
	}
}
