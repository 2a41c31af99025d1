package com.cyvivex.fanskit.models.event;

import com.google.gson.annotations.SerializedName;

/**
 * Models the players of the home and away teams.
 */
public class TeamPlayers {
    /**
     * Both sides use NhlTeam, not the Team class used elsewhere in this package.
     */
    private NhlTeam awayTeam;
    private NhlTeam homeTeam;
    /**
     * The JSON "legend" key maps to legends. The accessors are getLegend and setLegend, in the
     * singular.
     */
    @SerializedName(value = "legend")
    private Legend[] legends;

    /**
     * Gets the AwayTeam.
     *
     * @return The AwayTeam.
     */
    public NhlTeam getAwayTeam() {
        return awayTeam;
    }

    /**
     * Gets the HomeTeam.
     *
     * @return The HomeTeam.
     */
    public NhlTeam getHomeTeam() {
        return homeTeam;
    }

    /**
     * Gets the Legend.
     *
     * @return The Legend.
     */
    public Legend[] getLegend() {
        return legends;
    }

    /**
     * Sets the AwayTeam.
     *
     * @param awayTeam The AwayTeam.
     */
    public void setAwayTeam(NhlTeam awayTeam) {
        this.awayTeam = awayTeam;
    }

    /**
     * Sets the HomeTeam.
     *
     * @param homeTeam The HomeTeam.
     */
    public void setHomeTeam(NhlTeam homeTeam) {
        this.homeTeam = homeTeam;
    }

    /**
     * Sets the Legend.
     *
     * @param legend The Legend.
     */
    public void setLegend(Legend[] legend) {
        this.legends = legend;
    }
}
