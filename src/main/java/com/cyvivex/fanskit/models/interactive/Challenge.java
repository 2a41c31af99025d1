/*
 * Holds only the opponent's user id, sent as opponent_user_id and fixed at construction.
 */
package com.cyvivex.fanskit.models.interactive;

import com.google.gson.annotations.SerializedName;

/**
 * A challenge sent to another user for a game item.
 */
public class Challenge {

	@SerializedName("opponent_user_id")
	private int opponentUserId;

	public Challenge(int opponentUserId) {
		this.opponentUserId = opponentUserId;
	}
}
