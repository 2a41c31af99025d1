package com.cyvivex.fanskit.models.event;

import com.google.gson.annotations.SerializedName;

/**
 * Player with the legend key mapped to legends and the roster key mapped to playerRoster.
 * getShortPosition caching is inherited unchanged.
 */
public class PlayerDetails extends Player {
	
	/*
	 * Getters
	 */
	
	/**
	 * @return the legends
	 */
	public Legend[] getLegends() {
		return legends;
	}
	
	/**
	 * @return the playerRoster
	 */
	public PlayerRoster getPlayerRoster() {
		return playerRoster;
	}

	/*
	 * Setters
	 */
	
	/**
	 * @param legends the legends to set
	 */
	public void setLegends(Legend[] legends) {
		this.legends = legends;
	}
	
	/**
	 * @param playerRoster the playerRoster to set
	 */
	public void setPlayerRoster(PlayerRoster playerRoster) {
		this.playerRoster = playerRoster;
	}

	/*
	 * Instance variables
	 */
	
	@SerializedName("legend")
	private Legend[] legends;
	@SerializedName("roster")
	private PlayerRoster playerRoster;
}
