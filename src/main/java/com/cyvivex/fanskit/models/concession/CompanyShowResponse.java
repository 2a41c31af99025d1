/*
 * Deserialized company state: an order-taking flag, a status string with its change time, and the
 * promotions attached to the company.
 */
package com.cyvivex.fanskit.models.concession;

import com.google.gson.annotations.SerializedName;

public class CompanyShowResponse {

	public static final String TIME_ZOME = "UTC";

	public int id;

	public String name;

	@SerializedName("is_taking_orders")
	public boolean isTakingOrders;

	public String status;
	
	/**
	 * Held as the raw JSON string; nothing here parses it into a time.
	 */
	@SerializedName("status_change_time")
	public String statusChangeTime;

	@SerializedName("promotions")
	public Promotion[] promotions;

}
