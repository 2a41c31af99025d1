package com.cyvivex.fanskit.models.event;

import com.google.gson.annotations.SerializedName;

/**
 * Models a Team's data.
 */
public class Team {
    /**
     * Fields without annotations read the JSON key of the same name, so renaming them changes the
     * key Gson looks for.
     */
    private String abbreviation;
    /**
     * banner and icon are kept as plain strings, and nothing here checks their format.
     */
    private String banner;
    private String city;
    private String icon;
    private int id;
    /**
     * The JSON key is "legend"; the plural is only on the Java side.
     */
    @SerializedName(value = "legend")
    private Legend[] legends;
    private String name;
    /**
     * When "score" or "id" is missing, Gson leaves these primitive fields at 0, so a score of 0
     * and an absent score look the same.
     */
    private int score;
    /**
     * The key "seasonStats" gives an array of Stat. This is a different type from the seasonStats
     * in PreGameInfo, which holds HeadToHeadStat.
     */
    @SerializedName(value = "seasonStats")
    private Stat[] seasonStats;
    @SerializedName(value = "details")
    private TeamDetail[] teamDetails;
    /**
     * "trophies" is a single TeamDetail object, while "details" is an array. Changing either shape
     * needs the JSON to match.
     */
    @SerializedName(value = "trophies")
    private TeamDetail trophiesTeamDetail;

    /**
     * Gets the Abbreviation.
     *
     * @return The Abbreviation.
     */
    public String getAbbreviation() {
        return abbreviation;
    }

    /**
     * Gets the Banner.
     *
     * @return The Banner.
     */
    public String getBanner() {
        return banner;
    }

    /**
     * Gets the City.
     *
     * @return The City.
     */
    public String getCity() {
        return city;
    }

    /**
     * Gets the Icon.
     *
     * @return The Icon.
     */
    public String getIcon() {
        return icon;
    }

    /**
     * Gets the ID.
     *
     * @return The ID.
     */
    public int getId() {
        return id;
    }

    /**
     * Gets the Legends
     *
     * @return The Legends
     */
    public Legend[] getLegends() {
        return legends;
    }

    /**
     * Gets the Name.
     *
     * @return The Name.
     */
    public String getName() {
        return name;
    }

    /**
     * Gets the Score.
     *
     * @return The Score.
     */
    public int getScore() {
        return score;
    }

    /**
     * Gets the Season Stats.
     *
     * @return The Season Stats.
     */
    public Stat[] getSeasonStats() {
        return seasonStats;
    }

    /**
     * Gets the Details
     *
     * @return The Details
     */
    public TeamDetail[] getTeamDetails() {
        return teamDetails;
    }

    /**
     * Gets the Trophies Team Detail
     *
     * @return The Trophies Team Detail
     */
    public TeamDetail getTrophiesTeamDetail() {
        return trophiesTeamDetail;
    }

    /**
     * Sets the Abbreviation.
     *
     * @param abbreviation The Abbreviation.
     */
    public void setAbbreviation(String abbreviation) {
        this.abbreviation = abbreviation;
    }

    /**
     * Sets the Banner.
     *
     * @param banner The Banner.
     */
    public void setBanner(String banner) {
        this.banner = banner;
    }

    /**
     * Sets the City.
     *
     * @param city The City.
     */
    public void setCity(String city) {
        this.city = city;
    }

    /**
     * Sets the Icon.
     *
     * @param icon The Icon
     */
    public void setIcon(String icon) {
        this.icon = icon;
    }

    /**
     * Sets the ID.
     *
     * @param id The ID.
     */
    public void setId(int id) {
        this.id = id;
    }

    /**
     * Sets the Legends
     *
     * @param legends The Legends
     */
    public void setLegends(Legend[] legends) {
        this.legends = legends;
    }

    /**
     * Sets the Name.
     *
     * @param name The Name.
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * Sets the Score.
     *
     * @param score The Score.
     */
    public void setScore(int score) {
        this.score = score;
    }

    /**
     * Sets the Season Stats.
     *
     * @param seasonStats The Season Stats.
     */
    public void setSeasonStats(Stat[] seasonStats) {
        this.seasonStats = seasonStats;
    }

    /**
     * Sets the Details
     *
     * @param teamDetails The Details
     */
    public void setTeamDetails(TeamDetail[] teamDetails) {
        this.teamDetails = teamDetails;
    }

    /**
     * Sets the Trophies Team Detail
     *
     * @param trophiesTeamDetail The Trophies Team Detail
     */
    public void setTrophiesTeamDetail(TeamDetail trophiesTeamDetail) {
        this.trophiesTeamDetail = trophiesTeamDetail;
    }
}
