package com.cyvivex.fanskit.models.event;

/**
 * One compared statistic with home and away values kept as strings.
 */
public class HeadToHeadStat {
	
	/*
	 * Nested Types
	 */
	
	public static enum StatsType {
		NORMAL_STATS,
		PERCENTAGE_STATS
	}

	/*
	 * Getters
	 */
	
	/**
	 * @return the awayTeam
	 */
	public String getAwayTeam() {
		return awayTeam;
	}
	
	public int getHomePercentage() {
		return homePercentage;
	}
	
	/**
	 * @return the homeTeam
	 */
	public String getHomeTeam() {
		return homeTeam;
	}
	
	/**
	 * @return the name
	 */
	public String getName() {
		return name;
	}
	
	/*
	 * Setters
	 */
	
	/**
	 * @param awayTeam the awayTeam to set
	 */
	public void setAwayTeam(String awayTeam) {
		this.awayTeam = awayTeam;
	}
	
	public void setHomePercentage(int homePercentage) {
		this.homePercentage = homePercentage;
	}
	
	/**
	 * @param homeTeam the homeTeam to set
	 */
	public void setHomeTeam(String homeTeam) {
		this.homeTeam = homeTeam;
	}
	
	/**
	 * @param name the name to set
	 */
	public void setName(String name) {
		this.name = name;
	}

	/*
	 * Instance variables
	 */

	private String awayTeam;
	/**
	 * Primitive int, so an absent key leaves 0, which can't be told apart from a real 0 percent.
	 */
	private int homePercentage;
	private String homeTeam;
	private String name;

}
