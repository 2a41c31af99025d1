/*
 * Holds the single schedule category parsed from the "schedule_category" JSON key, with a plain
 * getter and setter and no extra formatting step.
 */
package com.cyvivex.formula1.serialization.model.schedule;

import com.cyvivex.formula1.model.schedule.ScheduleCategory;
import com.google.gson.annotations.SerializedName;

public class ScheduleCategoryResponse {

    @SerializedName("schedule_category")
    private ScheduleCategory scheduleCategory;

    public ScheduleCategory getScheduleCategory () {
        return scheduleCategory;
    }

    public void setScheduleCategory ( ScheduleCategory scheduleCategory ) {
        this.scheduleCategory = scheduleCategory;
    }

}
