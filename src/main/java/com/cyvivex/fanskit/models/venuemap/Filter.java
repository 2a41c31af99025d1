/*
 * A map filter read from JSON, plus a type and a selection state kept on the device, which
 * toggleSelection flips.
 */
package com.cyvivex.fanskit.models.venuemap;

import com.cyvivex.fanskit.models.Style;
import com.google.gson.annotations.SerializedName;

/**
 * A venue map filter. groupId names the map element it highlights. type and selected are set on
 * the device; a filter starts selected, as its view starts opaque.
 */
public class Filter {

	/**
	 * A filter of map icons, or the one that shows friends' tickets.
	 */
	public enum Type {
		MAP_ICON, MAP_FACEBOOK
	}

	private int id;
	private String name;
	private Style style;
	@SerializedName("group_id")
	private String groupId;
	/**
	 * Not read from the server here; it stays null until setType is called.
	 */
	private Type type;
	private boolean selected = true;

	/**
	 * Flips the selection and returns the new state.
	 */
	public boolean toggleSelection() {
		// Starting from true, the first call returns false and the second returns true again.
		selected = !selected;
		return selected;
	}

	public String getGroupId() {
		return groupId;
	}

	public int getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public Style getStyle() {
		return style;
	}

	public Type getType() {
		return type;
	}

	public void setType(Type type) {
		this.type = type;
	}
}
