package com.cyvivex.fanskit.models.event;

/**
 * Models an individual player's data.
 *
 */
public class PlayerRoster {
    /**
     * With no annotations, each field reads the JSON key of the same name, so renaming a field
     * changes the key Gson looks for. Every profile value is wrapped in Stat rather than a plain
     * string.
     */
    private Stat birthday;
    private Stat birthplace;
    private Stat drafted;
    private Stat height;
    /**
     * Nothing here limits this array to five entries. It holds whatever count the JSON carries, or
     * null when the key is absent.
     */
    private PlayerGameInfo[] lastFiveGames;
    private Stat shoot;
    private Stat weight;

    /**
     * Gets the Birthday
     *
     * @return The Birthday
     */
    public Stat getBirthday() {
        return birthday;
    }

    /**
     * Gets the Birthplace
     *
     * @return The Birthplace
     */
    public Stat getBirthplace() {
        return birthplace;
    }

    /**
     * Gets the Drafted
     *
     * @return The Drafted
     */
    public Stat getDrafted() {
        return drafted;
    }

    /**
     * Gets the Height
     *
     * @return The Height
     */
    public Stat getHeight() {
        return height;
    }

    /**
     * Gets the LastFiveGames
     *
     * @return The LastFiveGames
     */
    public PlayerGameInfo[] getLastFiveGames() {
        return lastFiveGames;
    }

    /**
     * Gets the Shoot
     *
     * @return The Shoot
     */
    public Stat getShoot() {
        return shoot;
    }

    /**
     * Gets the Weight
     *
     * @return The Weight
     */
    public Stat getWeight() {
        return weight;
    }

    /**
     * Sets the Birthday
     *
     * @param birthday The birthday
     */
    public void setBirthday(Stat birthday) {
        this.birthday = birthday;
    }

    /**
     * Sets the Birthplace
     *
     * @param birthplace The birthplace
     */
    public void setBirthplace(Stat birthplace) {
        this.birthplace = birthplace;
    }

    /**
     * Sets the Drafted
     *
     * @param drafted The drafted
     */
    public void setDrafted(Stat drafted) {
        this.drafted = drafted;
    }

    /**
     * Sets the Height
     *
     * @param height The height
     */
    public void setHeight(Stat height) {
        this.height = height;
    }

    /**
     * Sets the LastFiveGames
     *
     * @param lastFiveGames The lastFiveGames
     */
    public void setLastFiveGames(PlayerGameInfo[] lastFiveGames) {
        // The array is stored by reference, so later changes by the caller show through the
        // getter.
        this.lastFiveGames = lastFiveGames;
    }

    /**
     * Sets the Shoot
     *
     * @param shoot The shoot
     */
    public void setShoot(Stat shoot) {
        this.shoot = shoot;
    }

    /**
     * Sets the Weight
     *
     * @param weight The weight
     */
    public void setWeight(Stat weight) {
        this.weight = weight;
    }
}
