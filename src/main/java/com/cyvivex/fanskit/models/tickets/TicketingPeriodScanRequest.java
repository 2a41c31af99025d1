/*
 * A request body that pairs an external id with a ticketing period id under their JSON names. The
 * one-argument constructor sets only externalId, so ticketingPeriodId stays 0 until it is set.
 */
package com.cyvivex.fanskit.models.tickets;

import com.google.gson.annotations.SerializedName;

public class TicketingPeriodScanRequest {
	public TicketingPeriodScanRequest(){
		
	}
	public TicketingPeriodScanRequest(String id) {
		externalId = id; 
	}

	@SerializedName("external_id")
	private String externalId;
	
	@SerializedName("ticketing_period_id")
	private int ticketingPeriodId;

	public String getExternalId() {
		return externalId;
	}

	public int getTicketingPeriodId() {
		return ticketingPeriodId;
	}

	public void setExternalId(String externalId) {
		this.externalId = externalId;
	}

	public void setTicketingPeriodId(int ticketingPeriodId) {
		this.ticketingPeriodId = ticketingPeriodId;
	}
	
	
}
