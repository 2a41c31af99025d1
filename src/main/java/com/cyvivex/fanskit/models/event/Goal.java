package com.cyvivex.fanskit.models.event;

import com.google.gson.annotations.SerializedName;

/**
 * One scored goal. The scorer key maps to scoringPlayer; assists and period time are kept as raw
 * strings with no parsing.
 */
public class Goal {
	
	/*
	 * Getters
	 */

	/**
	 * @return the assists
	 */
	public String getAssists() {
		return assists;
	}

	/**
	 * @return the periodTime
	 */
	public String getPeriodTime() {
		return periodTime;
	}
	
	/**
	 * @return the scoringPlayer
	 */
	public Player getScoringPlayer() {
		return scoringPlayer;
	}
	
	/*
	 * Setters
	 */

	/**
	 * @param assists the assists to set
	 */
	public void setAssists(String assists) {
		this.assists = assists;
	}

	/**
	 * @param periodTime the periodTime to set
	 */
	public void setPeriodTime(String periodTime) {
		this.periodTime = periodTime;
	}
	
	/**
	 * @param scoringPlayer the scoringPlayer to set
	 */
	public void setScoringPlayer(Player scoringPlayer) {
		this.scoringPlayer = scoringPlayer;
	}

	/*
	 * Instance variables
	 */

	private String assists;
	private String periodTime;
	@SerializedName("scorer")
	private Player scoringPlayer;
}
