package com.cyvivex.fanskit.models.event;

import com.google.gson.annotations.SerializedName;

/**
 * Home and away players compared stat by stat. The homeTeam and awayTeam keys map to Player
 * objects; the stats array comes unchanged from JSON.
 */
public class HeadToHeadPlayer {
	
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
	
	/**
	 * @return the stats
	 */
	public HeadToHeadStat[] getStats() {
		return stats;
	}
	
	public String getTitle() {
		return title;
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
	
	/**
	 * @param stats the stats to set
	 */
	public void setStats(HeadToHeadStat[] stats) {
		this.stats = stats;
	}
	
	public void setTitle(String title) {
		this.title = title;
	}

	/*
	 * Instance variables
	 */

	@SerializedName("awayTeam")
	private Player awayTeamPlayer;
	@SerializedName("homeTeam")
	private Player homeTeamPlayer;
	@SerializedName("stats")
	private HeadToHeadStat[] stats;
	private String title;
}
