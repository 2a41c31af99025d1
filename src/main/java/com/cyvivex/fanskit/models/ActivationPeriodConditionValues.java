/*
 * Holds the time string of a condition, read from JSON and later parsed by DateParser in
 * ActivationPeriodStatus.
 */
package com.cyvivex.fanskit.models;

/**
 * The values of an activation period condition: for a "time" condition, the time it is met at.
 */
public class ActivationPeriodConditionValues {

    private String time;

    public String getTime() {
        return time;
    }
}
