/*
 * Gson model for one activation condition: a type string, the values it is checked against and a
 * satisfied flag. The fields bind to JSON keys of the same names, and satisfied defaults to false
 * when absent.
 */
package com.cyvivex.fanskit.models;

public class ActivationPeriodCondition {

    private boolean satisfied;

    private String type;

    private ActivationPeriodConditionValues values;

    public String getType() {
        return type;
    }

    public ActivationPeriodConditionValues getValues() {
        return values;
    }

    public boolean isSatisfied() {
        return satisfied;
    }

    public void setSatisfied(boolean satisfied) {
        this.satisfied = satisfied;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setValues(ActivationPeriodConditionValues values) {
        this.values = values;
    }
}
