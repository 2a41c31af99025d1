/*
 * A game category read from JSON, with its items under game_items. The getters return the fields
 * as read, so items is null when the key is missing.
 */
package com.cyvivex.fanskit.models.interactive;

import com.cyvivex.fanskit.models.Style;
import com.google.gson.annotations.SerializedName;

/**
 * A category of games with its items.
 */
public class Category {

	private int id;
	@SerializedName("game_items")
	private Item[] items;
	private String name;
	private Style style;

	/* Getters */

	public int getId() {
		return id;
	}

	public Item[] getItems() {
		return items;
	}

	public String getName() {
		return name;
	}

	public Style getStyle() {
		return style;
	}
}
