package com.cyvivex.fanskit.models.event;

import com.google.gson.annotations.SerializedName;

/**
 * Models detailed stat information for both teams.
 *
 */
public class Stats {
    /**
     * The JSON keys "awayTeam" and "homeTeam" hold string arrays here, not Team objects as in
     * PreGameInfo. All values, numeric ones included, are kept as strings.
     */
    @SerializedName(value = "awayTeam")
    private String[] awayTeamStats;
    /**
     * Nothing here checks that columnNames, awayTeamStats and homeTeamStats have the same length.
     * Readers that pair them by index must check bounds themselves.
     */
    @SerializedName(value = "columnNames")
    private String[] columnNames;
    @SerializedName(value = "homeTeam")
    private String[] homeTeamStats;
    private String name;

    /**
     * Gets the stats for the away team.
     *
     * @return The away team's stats.
     */
    public String[] getAwayTeamStats() {
        return awayTeamStats;
    }

    /**
     * Gets the stat column names.
     *
     * @return The stat column names.
     */
    public String[] getColumnNames() {
        return columnNames;
    }

    /**
     * Gets the stats for the home team.
     *
     * @return The home team's stats.
     */
    public String[] getHomeTeamStats() {
        return homeTeamStats;
    }

    /**
     * Gets the Name
     *
     * @return The Name
     */
    public String getName() {
        return name;
    }

    /**
     * Sets the stats for the away team.
     *
     * @param awayTeamStats The away team's stats.
     */
    public void setAwayTeamStats(String[] awayTeamStats) {
        this.awayTeamStats = awayTeamStats;
    }

    /**
     * Sets the stats column names.
     *
     * @param columnNames The stats column names.
     */
    public void setColumnNames(String[] columnNames) {
        this.columnNames = columnNames;
    }

    /**
     * Sets the stats for the home team.
     *
     * @param homeTeamStats The home team's stats.
     */
    public void setHomeTeamStats(String[] homeTeamStats) {
        this.homeTeamStats = homeTeamStats;
    }

    /**
     * Sets the name.
     *
     * @param name The name.
     */
    public void setName(String name) {
        this.name = name;
    }
}
