/*
 * Works out, once at construction, which side of the start and end times the current clock is on,
 * and how long until the next change. Both times come from the conditions' values through
 * DateParser, and a parse error aborts construction.
 */
package com.cyvivex.fanskit.util;

import com.cyvivex.fanskit.exceptions.DateParseException;
import com.cyvivex.fanskit.models.ActivationPeriod;
import com.cyvivex.fanskit.models.ActivationPeriodCondition;

import java.util.Date;

/**
 * Where the present time lies in an activation period whose conditions carry times: before the
 * start, between start and end, or after the end.
 */
public class ActivationPeriodStatus {

    public enum ActivationState {
        NOT_STARTED,
        STARTED,
        ENDED,
    }

    private ActivationState state;
    private long remainingMillis;

    /**
     * A missing condition counts as already met (no start) or never met (no end).
     */
    public ActivationPeriodStatus(ActivationPeriod period) throws DateParseException {
        Date start = parseTime(period.getStartCondition());
        Date end = parseTime(period.getEndCondition());
        long now = System.currentTimeMillis();

        // With the start 5000 ms ahead, the state is NOT_STARTED and remainingMillis is 5000. At
        // exactly the start time this test fails and the next branch runs.
        if (start != null && now < start.getTime()) {
            state = ActivationState.NOT_STARTED;
            remainingMillis = start.getTime() - now;
        } else if (end == null || now < end.getTime()) {
            state = ActivationState.STARTED;
            // With no end the period never ends, and remainingMillis is 0.
            remainingMillis = end == null ? 0 : end.getTime() - now;
        } else {
            state = ActivationState.ENDED;
            remainingMillis = 0;
        }
    }

    private static Date parseTime(ActivationPeriodCondition condition) throws DateParseException {
        // A missing condition and missing values both mean there is no time.
        if (condition == null || condition.getValues() == null) {
            return null;
        }
        return DateParser.parse(condition.getValues().getTime());
    }

    public ActivationState getState() {
        return state;
    }

    /**
     * Milliseconds until the next change of state; 0 once ended or when no end is set.
     */
    public long getRemainingMillis() {
        return remainingMillis;
    }
}
