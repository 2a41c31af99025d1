package com.cyvivex.fanskit.models.event;

import com.cyvivex.fanskit.util.StringFormatter;

/**
 * Player record. Stats come as separate arrays for game, live, season and playoffs. id and teamId
 * are primitive ints, so absent keys read as 0.
 */
public class Player {

	/*
	 * Getters
	 */
	
	/**
	 * @return the banner
	 */
	public String getBanner() {
		return banner;
	}

	/**
	 * @return the gameStats
	 */
	public Stat[] getGameStats() {
		return gameStats;
	}

	/**
	 * @return the id
	 */
	public int getId() {
		return id;
	}

	/**
	 * @return the liveStats
	 */
	public Stat[] getLiveStats() {
		return liveStats;
	}

	/**
	 * @return the name
	 */
	public String getName() {
		return name;
	}
	
	/**
	 * @return the number
	 */
	public String getNumber() {
		return number;
	}

	/**
	 * @return the photo
	 */
	public String getPhoto() {
		return photo;
	}

	/**
	 * @return the playoffsStats
	 */
	public Stat[] getPlayoffsStats() {
		return playoffsStats;
	}
	
	/**
	 * @return the position
	 */
	public String getPosition() {
		return position;
	}

	/**
	 * @return the seasonStats
	 */
	public Stat[] getSeasonStats() {
		return seasonStats;
	}

	/**
	 * Derived from position on first call and then cached. A later setPosition does not update it;
	 * call setShortPosition(null) to force it to be derived again.
	 */
	public String getShortPosition() {
		if (shortPosition == null) {
			shortPosition = StringFormatter.getInitials(position);
		}
		return shortPosition;
	}

	/**
	 * @return the teamId
	 */
	public int getTeamId() {
		return teamId;
	}
	
	/*
	 * Setters
	 */

	/**
	 * @param banner the banner to set
	 */
	public void setBanner(String banner) {
		this.banner = banner;
	}

	/**
	 * @param gameStats the gameStats to set
	 */
	public void setGameStats(Stat[] gameStats) {
		this.gameStats = gameStats;
	}

	/**
	 * @param id the id to set
	 */
	public void setId(int id) {
		this.id = id;
	}

	/**
	 * @param liveStats the liveStats to set
	 */
	public void setLiveStats(Stat[] liveStats) {
		this.liveStats = liveStats;
	}

	/**
	 * @param name the name to set
	 */
	public void setName(String name) {
		this.name = name;
	}
	
	/**
	 * @param number the number to set
	 */
	public void setNumber(String number) {
		this.number = number;
	}

	/**
	 * @param photo the photo to set
	 */
	public void setPhoto(String photo) {
		this.photo = photo;
	}

	/**
	 * @param playoffsStats the playoffsStats to set
	 */
	public void setPlayoffsStats(Stat[] playoffsStats) {
		this.playoffsStats = playoffsStats;
	}
	
	/**
	 * @param position the position to set
	 */
	public void setPosition(String position) {
		this.position = position;
	}

	/**
	 * @param seasonStats the seasonStats to set
	 */
	public void setSeasonStats(Stat[] seasonStats) {
		this.seasonStats = seasonStats;
	}

	/**
	 * A non-null value here replaces the derived initials until it is set back to null.
	 */
	public void setShortPosition(String shortPosition) {
		this.shortPosition = shortPosition;
	}

	/**
	 * @param teamId the teamId to set
	 */
	public void setTeamId(int teamId) {
		this.teamId = teamId;
	}

	/*
	 * Instance variables
	 */
	
	private String banner;
	private Stat[] gameStats;
	private int id;
	private Stat[] liveStats;
	private String name;
	private String number;
	private String photo;
	private Stat[] playoffsStats;
	private String position;
	private Stat[] seasonStats;
	private String shortPosition;
	private int teamId;
}
