/*
 * Wraps the list of game items the server returns under game_items.
 */
package com.cyvivex.fanskit.models.interactive;

import com.google.gson.annotations.SerializedName;

public class ItemsIndexResponse {

	@SerializedName("game_items")
	private Item[] items;

	public Item[] getItems() {
		return items;
	}
}
