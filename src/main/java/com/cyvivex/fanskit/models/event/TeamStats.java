package com.cyvivex.fanskit.models.event;

/**
 * Models a team's detailed stat information.
 */

public class TeamStats {

    /**
     * The only constructor takes all three values, and null is accepted for any of them.
     */
    private String[] columnNames;
    private String[] goals;
    private Team team;

    /**
     * Constructor that takes three arguments.
     *
     * @param team        The team
     * @param columnNames The column name
     * @param goals       The goals
     */
    public TeamStats(Team team, String[] columnNames, String[] goals) {
        // The constructor goes through the setters, so a subclass overriding a setter changes
        // construction too. Arrays are stored by reference, not copied.
        this.setTeam(team);
        this.setColumnNames(columnNames);
        this.setGoals(goals);
    }

    /**
     * Gets the Column Names.
     *
     * @return The Column Names.
     */
    public String[] getColumnNames() {
        return columnNames;
    }

    /**
     * Gets the Goals.
     *
     * @return The Goals.
     */
    public String[] getGoals() {
        return goals;
    }

    /**
     * Gets the Team.
     *
     * @return The Team.
     */
    public Team getTeam() {
        return team;
    }

    /**
     * Sets the Column Name.
     *
     * @param columnNames The Column Name.
     */
    public void setColumnNames(String[] columnNames) {
        this.columnNames = columnNames;
    }

    /**
     * Sets the Goals.
     *
     * @param goals The Goals.
     */
    public void setGoals(String[] goals) {
        this.goals = goals;
    }

    /**
     * Sets the Team.
     *
     * @param team The team.
     */
    public void setTeam(Team team) {
        this.team = team;
    }
}
