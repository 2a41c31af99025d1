package com.cyvivex.fanskit.models.event;

import com.google.gson.annotations.SerializedName;

/**
 * Models the format of the league standings.
 *
 */
public class Standings {

    /**
     * Missing ids stay 0, because Gson leaves primitive fields at their default when the key is
     * absent. A 0 cannot be told apart from an unset id.
     */
    private int awayTeamId;
    private int homeTeamId;
    /**
     * The JSON "legend" key maps to legends. The setter is named setLegend while the getter is
     * getLegends.
     */
    @SerializedName(value = "legend")
    private Legend[] legends;
    @SerializedName(value = "standings")
    private Conference[] standings;

    /**
     * Gets the AwayTeamId
     *
     * @return The AwayTeamId
     */
    public int getAwayTeamId() {
        return awayTeamId;
    }

    /**
     * Gets the HomeTeamId
     *
     * @return The HomeTeamId
     */
    public int getHomeTeamId() {
        return homeTeamId;
    }

    /**
     * Gets the Legend
     *
     * @return The Legend
     */
    public Legend[] getLegends() {
        return legends;
    }

    /**
     * Gets the Standings
     *
     * @return The Standings
     */
    public Conference[] getStandings() {
        return standings;
    }

    /**
     * Sets the AwayTeamId
     *
     * @param awayTeamId The AwayTeamId
     */
    public void setAwayTeamId(int awayTeamId) {
        this.awayTeamId = awayTeamId;
    }

    /**
     * Sets the HomeTeamId
     *
     * @param homeTeamId The HomeTeamId
     */
    public void setHomeTeamId(int homeTeamId) {
        this.homeTeamId = homeTeamId;
    }

    /**
     * Sets the Legend
     *
     * @param legend The Legend
     */
    public void setLegend(Legend[] legend) {
        this.legends = legend;
    }

    /**
     * Sets the Standings
     *
     * @param standings The Standings
     */
    public void setStandings(Conference[] standings) {
        this.standings = standings;
    }
}
