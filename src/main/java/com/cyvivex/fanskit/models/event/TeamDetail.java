/*
 * The values array is kept as read and returned as the same array.
 */
package com.cyvivex.fanskit.models.event;

/**
 * A named list of values about a team, e.g. its trophies.
 */
public class TeamDetail {

	public String getName() {
		return name;
	}

	public String[] getValues() {
		return values;
	}

	private String name;
	private String[] values;
}
