package com.cyvivex.fanskit.models.event;

import com.google.gson.annotations.SerializedName;

/**
 * A titled group of players. NhlTeam joins its goalie group and its skater group into one list.
 */
public class NhlTeamPlayerDetails {
	
	/*
	 * Getters
	 */
	
	/**
	 * @return the players
	 */
	public Player[] getPlayers() {
		return players;
	}
	
	/**
	 * @return the title
	 */
	public String getTitle() {
		return title;
	}
	
	/*
	 * Setters
	 */
	
	/**
	 * @param players the players to set
	 */
	public void setPlayers(Player[] players) {
		this.players = players;
	}
	
	/**
	 * @param title the title to set
	 */
	public void setTitle(String title) {
		this.title = title;
	}

	/*
	 * Instance variables
	 */

	@SerializedName("players")
	private Player[] players;
	private String title;
}
