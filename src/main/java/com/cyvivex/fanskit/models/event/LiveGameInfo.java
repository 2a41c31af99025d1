package com.cyvivex.fanskit.models.event;

import com.cyvivex.fanskit.exceptions.DateParseException;
import com.cyvivex.fanskit.exceptions.ExtraFormattingException;
import com.cyvivex.fanskit.models.ExtraFormattable;
import com.cyvivex.fanskit.util.DateParser;
import com.google.gson.annotations.SerializedName;

import java.util.Date;

/**
 * Live game snapshot. The date arrives as a raw string; gameDate is derived from it only by
 * doExtraFormatting.
 */
public class LiveGameInfo implements ExtraFormattable {
	
	/*
	 * Class methods
	 */
	
	@Override
	public void doExtraFormatting() throws ExtraFormattingException {
		// Parses the date string
        try {
            // Required: a missing or bad date always throws, and gameDate then keeps its previous
            // value.
            gameDate = DateParser.parse(date);
        } catch (DateParseException e) {
            throw new ExtraFormattingException("Failed to parse date for "+ date, e);
        }
    }
	
	/*
	 * Getters
	 */
	
	/**
	 * @return the awayTeam
	 */
	public Team getAwayTeam() {
		return awayTeam;
	}
	
	/**
	 * @return the date
	 */
	public String getDate() {
		return date;
	}
	
	/**
	 * @return the gameDate
	 */
	public Date getGameDate() {
		return gameDate;
	}
	
	/**
	 * @return the gameStats
	 */
	public HeadToHeadStat[] getGameStats() {
		return gameStats;
	}
	
	/**
	 * @return the goals
	 */
	public Stats getGoals() {
		return goals;
	}
	
	/**
	 * @return the goaltending
	 */
	public GoalTending getGoaltending() {
		return goaltending;
	}
	
	/**
	 * @return the homeTeam
	 */
	public Team getHomeTeam() {
		return homeTeam;
	}
	
	/**
	 * @return the legends
	 */
	public Legend[] getLegends() {
		return legends;
	}
	
	/**
	 * @return the mostActivePlayers
	 */
	public Player[] getMostActivePlayers() {
		return mostActivePlayers;
	}
	
	/**
	 * @return the period
	 */
	public String getPeriod() {
		return period;
	}
	
	/**
	 * @return the scoring
	 */
	public Scoring getScoring() {
		return scoring;
	}
	
	/**
	 * @return the shots
	 */
	public Stats getShots() {
		return shots;
	}
	
	public String getTimeLeft() {
		return timeLeft;
	}
	
	/*
	 * Setters
	 */
	
	/**
	 * @param awayTeam the awayTeam to set
	 */
	public void setAwayTeam(Team awayTeam) {
		this.awayTeam = awayTeam;
	}
	
	/**
	 * @param date the date to set
	 */
	public void setDate(String date) {
		this.date = date;
	}
	
	/**
	 * @param gameDate the gameDate to set
	 */
	public void setGameDate(Date gameDate) {
		this.gameDate = gameDate;
	}
	
	/**
	 * @param gameStats the gameStats to set
	 */
	public void setGameStats(HeadToHeadStat[] gameStats) {
		this.gameStats = gameStats;
	}
	
	/**
	 * @param goals the goals to set
	 */
	public void setGoals(Stats goals) {
		this.goals = goals;
	}
	
	/**
	 * @param goaltending the goaltending to set
	 */
	public void setGoaltending(GoalTending goaltending) {
		this.goaltending = goaltending;
	}
	
	/**
	 * @param homeTeam the homeTeam to set
	 */
	public void setHomeTeam(Team homeTeam) {
		this.homeTeam = homeTeam;
	}
	
	/**
	 * @param legends the legends to set
	 */
	public void setLegends(Legend[] legends) {
		this.legends = legends;
	}

	/**
	 * @param mostActivePlayers the mostActivePlayers to set
	 */
	public void setMostActivePlayers(Player[] mostActivePlayers) {
		this.mostActivePlayers = mostActivePlayers;
	}

	/**
	 * @param period the period to set
	 */
	public void setPeriod(String period) {
		this.period = period;
	}

	/**
	 * @param scoring the scoring to set
	 */
	public void setScoring(Scoring scoring) {
		this.scoring = scoring;
	}

	/**
	 * @param shots the shots to set
	 */
	public void setShots(Stats shots) {
		this.shots = shots;
	}
	
	public void setTimeLeft(String timeLeft) {
		this.timeLeft = timeLeft;
	}

	/*
	 * Instance Variables
	 */

	private Team awayTeam;
	private String date;
	private Date gameDate;
	@SerializedName("gameStats")
	private HeadToHeadStat[] gameStats;
	private Stats goals;
	private GoalTending goaltending;
	private Team homeTeam;
	/**
	 * The JSON key is the singular legend, mapped onto the legends array.
	 */
	@SerializedName("legend")
	private Legend[] legends;
	@SerializedName("mostActivePlayers")
	private Player[] mostActivePlayers;
	private String period;
	private Scoring scoring;
	private Stats shots;
	private String timeLeft;
}
