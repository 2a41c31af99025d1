/*
 * Gson model pairing the conditions read from "start_condition" and "end_condition". It only holds
 * them and evaluates neither, and each stays null when its key is absent from the JSON.
 */
package com.cyvivex.fanskit.models;

import com.google.gson.annotations.SerializedName;

public class ActivationPeriod {

    @SerializedName("end_condition")
    private ActivationPeriodCondition endCondition;

    @SerializedName("start_condition")
    private ActivationPeriodCondition startCondition;

    public ActivationPeriodCondition getEndCondition() {
        return endCondition;
    }

    public ActivationPeriodCondition getStartCondition() {
        return startCondition;
    }

    public void setEndCondition(ActivationPeriodCondition endCondition) {
        this.endCondition = endCondition;
    }

    public void setStartCondition(ActivationPeriodCondition startCondition) {
        this.startCondition = startCondition;
    }
}
