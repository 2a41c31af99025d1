/*
 * Plain holder for a live match state: two LiveTeamInfo sides, a started flag, and the period and
 * time left kept as text, with accessors only.
 */
package com.cyvivex.fanskit.models.home;

public class LiveInfo {

	private LiveTeamInfo awayTeam;
	/**
	 * A primitive, so it reads false whenever it is never set.
	 */
	private boolean eventStarted;
	private LiveTeamInfo homeTeam;
	/**
	 * period and timeLeft are stored as given and are not parsed or validated here.
	 */
	private String period;
	private String timeLeft;

	/* Getters and setters */

	public LiveTeamInfo getAwayTeam() {
		return awayTeam;
	}

	public LiveTeamInfo getHomeTeam() {
		return homeTeam;
	}

	public String getPeriod() {
		return period;
	}

	public String getTimeLeft() {
		return timeLeft;
	}

	public boolean isEventStarted() {
		return eventStarted;
	}

	public void setAwayTeam(LiveTeamInfo awayTeam) {
		this.awayTeam = awayTeam;
	}

	public void setEventStarted(boolean eventStarted) {
		this.eventStarted = eventStarted;
	}

	public void setHomeTeam(LiveTeamInfo homeTeam) {
		this.homeTeam = homeTeam;
	}

	public void setPeriod(String period) {
		this.period = period;
	}

	public void setTimeLeft(String timeLeft) {
		this.timeLeft = timeLeft;
	}
}
