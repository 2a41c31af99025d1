package com.cyvivex.fanskit.models.event;

import com.google.gson.annotations.SerializedName;

/**
 * Models a team's score data.
 */
public class Scoring {
    private String name;
    /**
     * The annotation fixes the JSON key to "periods". The unannotated name reads the key "name".
     * Either may be null when absent.
     */
    @SerializedName(value = "periods")
    private Period[] periods;

    /**
     * Gets the Name.
     *
     * @return The Name.
     */
    public String getName() {
        return name;
    }

    /**
     * Gets the Scoring periods.
     *
     * @return The scoring periods.
     */
    public Period[] getPeriods() {
        return periods;
    }

    /**
     * Sets the Name.
     *
     * @param name The name.
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * Sets the Scoring periods.
     *
     * @param periods The scoring periods.
     */
    public void setPeriods(Period[] periods) {
        this.periods = periods;
    }
}
