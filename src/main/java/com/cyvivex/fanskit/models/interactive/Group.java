/*
 * Read-only id and label, filled by Gson and exposed through getters.
 */
package com.cyvivex.fanskit.models.interactive;

/**
 * A group a Choice belongs to, e.g. a driver's team.
 */
public class Group {

	private int id;
	private String label;

	/* Getters */

	public int getId() {
		return id;
	}

	public String getLabel() {
		return label;
	}
}
