/*
 * Turns API timestamps into Dates by trying two SimpleDateFormat patterns in turn, with and
 * without milliseconds, and throws DateParseException when neither matches.
 */
package com.cyvivex.fanskit.util;

import com.cyvivex.fanskit.exceptions.DateParseException;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Parses the API's ISO 8601 date strings, e.g. "2015-06-07T14:00:00Z" or
 * "2015-06-07T14:00:00.000-04:00".
 */
public class DateParser {

    /**
     * The millisecond pattern is tried first. XXX accepts both "Z" and an offset such as "-04:00".
     */
    private static final String[] PATTERNS = {"yyyy-MM-dd'T'HH:mm:ss.SSSXXX", "yyyy-MM-dd'T'HH:mm:ssXXX"};

    /**
     * A null or unparseable string throws DateParseException.
     */
    public static Date parse(String dateString) throws DateParseException {
        if (dateString != null) {
            for (String pattern : PATTERNS) {
                try {
                    // A fresh SimpleDateFormat is built per attempt because instances are not
                    // thread-safe. Locale.US keeps parsing independent of the device locale.
                    return new SimpleDateFormat(pattern, Locale.US).parse(dateString);
                } catch (ParseException e) {
                    // try the next pattern
                }
            }
        }
        // A null string skips the loop and reaches this throw, with "null" in the message.
        throw new DateParseException("Unparseable date: " + dateString, null);
    }
}
