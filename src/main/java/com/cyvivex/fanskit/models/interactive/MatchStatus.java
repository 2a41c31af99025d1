/*
 * Match snapshot with a Team on each side and the period and time left as text. It has the same
 * shape as LiveInfo but no started flag, and it holds accessors only.
 */
package com.cyvivex.fanskit.models.interactive;

import com.cyvivex.fanskit.models.event.Team;

public class MatchStatus {

	private Team awayTeam;
	private Team homeTeam;
	/**
	 * Kept as raw strings, with no parsing.
	 */
	private String period;
	private String timeLeft;

	/* Getters and setters */

	public Team getAwayTeam() {
		return awayTeam;
	}

	public Team getHomeTeam() {
		return homeTeam;
	}

	public String getPeriod() {
		return period;
	}

	public String getTimeLeft() {
		return timeLeft;
	}

	public void setAwayTeam(Team awayTeam) {
		this.awayTeam = awayTeam;
	}

	public void setHomeTeam(Team homeTeam) {
		this.homeTeam = homeTeam;
	}

	public void setPeriod(String period) {
		this.period = period;
	}

	public void setTimeLeft(String timeLeft) {
		this.timeLeft = timeLeft;
	}
}
