/*
 * Transaction request carrying only a card token.
 */
package com.cyvivex.fanskit.models.concession;

public class TransactionWithTokenRequest {

	public String token;
}
