/*
 * Formats a millisecond count as a countdown clock, with a day count in front once it reaches a
 * full day.
 */
package com.cyvivex.fanskit.util;

import java.util.Locale;

/**
 * Formats a duration for countdowns.
 */
public class DurationFormatter {

    /**
     * "HH:mm:ss", preceded by the days when there are any, e.g. 90061000 ms gives "1d 01:01:01".
     * A negative duration counts as 0.
     */
    public static String formatDuration(long millis) {
        // Milliseconds are truncated, so 3599999 ms becomes 3599 s and shows as "00:59:59".
        long seconds = Math.max(0, millis) / 1000;
        long days = seconds / 86400;
        // Hours are taken modulo 24 because whole days appear in the prefix instead.
        String time = String.format(Locale.US, "%02d:%02d:%02d", (seconds / 3600) % 24, (seconds / 60) % 60, seconds % 60);
        return days > 0 ? days + "d " + time : time;
    }
}
