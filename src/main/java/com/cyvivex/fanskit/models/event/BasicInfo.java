/*
 * Read-only pair of teams; either one is null when its key is missing.
 */
package com.cyvivex.fanskit.models.event;

/**
 * The two teams of an event. The JSON keys are camelCase, as in LiveInfo and PreGameInfo.
 */
public class BasicInfo {

	public Team getAwayTeam() {
		return awayTeam;
	}

	public Team getHomeTeam() {
		return homeTeam;
	}

	private Team awayTeam;
	private Team homeTeam;
}
