/*
 * Result of a transaction: an id, a message to display, and field errors.
 */
package com.cyvivex.fanskit.models.concession;

import com.cyvivex.fanskit.models.ParameterError;
import com.google.gson.annotations.SerializedName;

public class TransactionResponse {
	public int id;

	@SerializedName("display_message")
	public String displayMessage;

	public ParameterError errors;
}
