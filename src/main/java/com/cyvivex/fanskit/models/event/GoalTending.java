package com.cyvivex.fanskit.models.event;

import com.google.gson.annotations.SerializedName;

/**
 * Pairs the two goalies under a label. The homeTeam and awayTeam keys hold Player objects, not
 * team records.
 */
public class GoalTending {
	
	/*
	 * Getters
	 */
	
	/**
	 * @return the awayTeamPlayer
	 */
	public Player getAwayTeamPlayer() {
		return awayTeamPlayer;
	}
	
	/**
	 * @return the homeTeamPlayer
	 */
	public Player getHomeTeamPlayer() {
		return homeTeamPlayer;
	}
	
	public String getName() {
		return name;
	}
	
	/*
	 * Setters
	 */
	
	/**
	 * @param awayTeamPlayer the awayTeamPlayer to set
	 */
	public void setAwayTeamPlayer(Player awayTeamPlayer) {
		this.awayTeamPlayer = awayTeamPlayer;
	}
	
	/**
	 * @param homeTeamPlayer the homeTeamPlayer to set
	 */
	public void setHomeTeamPlayer(Player homeTeamPlayer) {
		this.homeTeamPlayer = homeTeamPlayer;
	}
	
	public void setName(String name) {
		this.name = name;
	}

	/*
	 * Instance variables
	 */

	@SerializedName("awayTeam")
	private Player awayTeamPlayer;
	@SerializedName("homeTeam")
	private Player homeTeamPlayer;
	private String name;
}
