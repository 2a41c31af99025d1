/*
 * Body carrying a ticket's external id, sent under external_id once set.
 */
package com.cyvivex.fanskit.models.tickets;

import com.google.gson.annotations.SerializedName;

public class TicketScanRequest {

	@SerializedName("external_id")
	private String externalId;

	public void setExternalId(String externalId) {
		this.externalId = externalId;
	}
}
