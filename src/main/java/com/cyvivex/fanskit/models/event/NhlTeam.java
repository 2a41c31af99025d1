package com.cyvivex.fanskit.models.event;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * NHL roster split into goalies and skaters. players is a combined view built on first use unless
 * it was set directly.
 */
public class NhlTeam {
	
	/*
	 * Getters
	 */
	
	/**
	 * @return the goalies
	 */
	public NhlTeamPlayerDetails getGoalies() {
		return goalies;
	}
	
	/**
	 * Lazily builds goalies followed by skaters and caches the result. Both groups and their
	 * arrays must be non-null. Later setGoalies or setSkaters calls do not refresh the cache;
	 * setPlayers(null) forces a rebuild.
	 */
	public Player[] getPlayers() {
		if (players == null) {
			List<Player> list = new ArrayList<Player>(Arrays.asList(getGoalies().getPlayers()));
			list.addAll(Arrays.asList(getSkaters().getPlayers()));
			players = new Player[list.size()];
			players = list.toArray(players);
		}
		return players;
	}
	
	/**
	 * @return the skaters
	 */
	public NhlTeamPlayerDetails getSkaters() {
		return skaters;
	}
	
	/**
	 * @return the teaminfo
	 */
	public Team getTeam() {
		return teamInfo;
	}
	
	/*
	 * Setters
	 */
	
	/**
	 * @param goalies the goalies to set
	 */
	public void setGoalies(NhlTeamPlayerDetails goalies) {
		this.goalies = goalies;
	}
	
	public void setPlayers(Player[] players) {
		this.players = players;
	}
	
	/**
	 * @param skaters the skaters to set
	 */
	public void setSkaters(NhlTeamPlayerDetails skaters) {
		this.skaters = skaters;
	}
	
	/**
	 * @param team the team to set
	 */
	public void setTeam(Team team) {
		this.teamInfo = team;
	}

	/*
	 * Instance variables
	 */

	private NhlTeamPlayerDetails goalies;
	private Player[] players;
	private NhlTeamPlayerDetails skaters;
	private Team teamInfo;
}
