/*
 * Gson fills the name and the teams array, and the getter returns that same array.
 */
package com.cyvivex.fanskit.models.event;

/**
 * A group of the standings with its teams in order.
 */
public class Conference {

	public String getName() {
		return name;
	}

	public Team[] getTeams() {
		return teams;
	}

	private String name;
	private Team[] teams;
}
