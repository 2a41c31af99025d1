package com.cyvivex.fanskit.models.event;

import com.cyvivex.fanskit.exceptions.DateParseException;
import com.cyvivex.fanskit.exceptions.ExtraFormattingException;
import com.cyvivex.fanskit.models.ExtraFormattable;
import com.cyvivex.fanskit.util.DateParser;
import com.google.gson.annotations.SerializedName;

import java.util.Date;

/**
 * Models a team's pregame data.
 */
public class PreGameInfo implements ExtraFormattable {

    /**
     * againstStats and seasonStats share the HeadToHeadStat type but come from separate JSON keys.
     */
    @SerializedName(value = "againstStats")
    private HeadToHeadStat[] againstStats;
    private Team awayTeam;
    private String city;
    /**
     * The JSON uses the snake_case key "current_season".
     */
    @SerializedName(value = "current_season")
    private String currentSeason;
    private Team homeTeam;
    @SerializedName(value = "seasonStats")
    private HeadToHeadStat[] seasonStats;
    /**
     * The JSON "date" key lands here as text. Only doExtraFormatting turns it into startDate, and
     * there is no getter for the raw string.
     */
    @SerializedName(value = "date")
    private String startDateString;
    /**
     * Set by doExtraFormatting or setStartDate. Setting it directly skips parsing, and a later
     * doExtraFormatting call overwrites it.
     */
    private Date startDate;
    private HeadToHeadPlayer topDefense;
    private HeadToHeadPlayer topForward;
    private HeadToHeadPlayer topGoalie;
    private String venue;

    /**
     * Fills startDate from the raw date string. It must run after Gson deserialization; until then
     * getStartDate returns whatever startDate already held, null by default. On a parse failure
     * startDate keeps its previous value.
     */
    @Override
    public void doExtraFormatting() throws ExtraFormattingException {
        try {
            startDate = DateParser.parse(startDateString);
        } catch (DateParseException e) {
            // The raw string goes into the message, and the cause is kept so the underlying
            // DateParseException stays visible.
            throw new ExtraFormattingException("Failed to parse date for " + startDateString, e);
        }
    }

    /**
     * Gets the HeadToHead Stats
     *
     * @return The HeadToHead Stats
     */
    public HeadToHeadStat[] getAgainstStats() {
        return againstStats;
    }

    /**
     * Gets the AwayTeam
     *
     * @return The AwayTeam
     */
    public Team getAwayTeam() {
        return awayTeam;
    }

    /**
     * Gets the City
     *
     * @return The City
     */
    public String getCity() {
        return city;
    }

    /**
     * Gets the Current Season
     *
     * @return The Current Season
     */
    public String getCurrentSeason() {
        return currentSeason;
    }

    /**
     * Gets the HomeTeam
     *
     * @return The HomeTeam
     */
    public Team getHomeTeam() {
        return homeTeam;
    }

    /**
     * Gets the Season Stats
     *
     * @return The Season Stats
     */
    public HeadToHeadStat[] getSeasonStats() {
        return seasonStats;
    }

    /**
     * Gets the Date of Start Time.
     *
     * @return The Date of Start Time.
     */
    public Date getStartDate() {
        return startDate;
    }

    /**
     * Gets the Top Defense
     *
     * @return The Top Defense
     */
    public HeadToHeadPlayer getTopDefense() {
        return topDefense;
    }

    /**
     * Gets the Top Forward
     *
     * @return The Top Forward
     */
    public HeadToHeadPlayer getTopForward() {
        return topForward;
    }

    /**
     * Gets the Top Goalie
     *
     * @return The Top Goalie
     */
    public HeadToHeadPlayer getTopGoalie() {
        return topGoalie;
    }

    /**
     * Gets the Venue
     *
     * @return The Venue
     */
    public String getVenue() {
        return venue;
    }

    /**
     * Sets the HeadToHead Stats
     *
     * @param againstStats The HeadToHead Stats
     */
    public void setAgainstStats(HeadToHeadStat[] againstStats) {
        this.againstStats = againstStats;
    }

    /**
     * Sets the AwayTeam
     *
     * @param team The Away Team
     */
    public void setAwayTeam(Team team) {
        this.awayTeam = team;
    }

    /**
     * Sets the City
     *
     * @param city The city
     */
    public void setCity(String city) {
        this.city = city;
    }

    /**
     * Sets the Current season
     *
     * @param currentSeason The current season
     */
    public void setCurrentSeason(String currentSeason) {
        this.currentSeason = currentSeason;
    }

    /**
     * Sets the HomeTeam
     *
     * @param homeTeam The home team
     */
    public void setHomeTeam(Team homeTeam) {
        this.homeTeam = homeTeam;
    }

    /**
     * Sets the Season Stats
     *
     * @param seasonStats The Seasonstats
     */
    public void setSeasonStats(HeadToHeadStat[] seasonStats) {
        this.seasonStats = seasonStats;
    }

    /**
     * Sets the StartTime
     *
     * @param startDate The StartTime
     */
    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    /**
     * Sets the Top Defense player
     *
     * @param topDefense The Top Defense
     */
    public void setTopDefense(HeadToHeadPlayer topDefense) {
        this.topDefense = topDefense;
    }

    /**
     * Sets the Top Forward player
     *
     * @param topForward The Top Forward
     */
    public void setTopForward(HeadToHeadPlayer topForward) {
        this.topForward = topForward;
    }

    /**
     * Sets the Top Goalie player
     *
     * @param topGoalie The Top Goalie
     */
    public void setTopGoalie(HeadToHeadPlayer topGoalie) {
        this.topGoalie = topGoalie;
    }

    /**
     * Sets the Venue
     *
     * @param venue The venue
     */
    public void setVenue(String venue) {
        this.venue = venue;
    }
}
