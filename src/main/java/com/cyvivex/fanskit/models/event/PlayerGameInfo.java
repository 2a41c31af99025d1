package com.cyvivex.fanskit.models.event;

import com.google.gson.annotations.SerializedName;

/**
 * Models the date and stat information for the previous game as a part of the player stat info.
 *
 */
public class PlayerGameInfo {
    /**
     * The date is kept as the raw string. Unlike PreGameInfo, this class does no parsing into a
     * Date.
     */
    private String date;
    /**
     * The annotation pins the JSON key to "stats", so renaming this field does not change what
     * Gson reads.
     */
    @SerializedName(value = "stats")
    private Stat[] stats;
    private String teams;

    /**
     * Gets the Date
     *
     * @return The date
     */
    public String getDate() {
        return date;
    }

    /**
     * Gets the Stats
     *
     * @return The Stats
     */
    public Stat[] getStats() {
        return stats;
    }

    /**
     * Gets the Teams
     *
     * @return The teams
     */
    public String getTeams() {
        return teams;
    }

    /**
     * Sets the Date
     *
     * @param date The date
     */
    public void setDate(String date) {
        this.date = date;
    }

    /**
     * Sets the Stats
     *
     * @param stats The stats
     */
    public void setStats(Stat[] stats) {
        this.stats = stats;
    }

    /**
     * Sets the Teams
     *
     * @param teams The teams
     */
    public void setTeams(String teams) {
        this.teams = teams;
    }
}
