/*
 * Builds the option maps attached to analytics events. Each helper returns a new mutable HashMap
 * holding one entry: "id" for events and live content, "dir" for a directory, or "nval" for a
 * flag.
 */
package com.cyvivex.fanskit.analytics;

import com.cyvivex.fanskit.models.event.Event;
import com.cyvivex.fanskit.models.event.LiveContentItem;

import java.util.HashMap;
import java.util.Map;

public class AnalyticsParams {

    public static Map<String, String> eventParams(Event event) {
        // event must be non-null, since getId is called on it.
        return singleParam("id", String.valueOf(event.getId()));
    }

    public static Map<String, String> contentParams(LiveContentItem content) {
        return singleParam("id", String.valueOf(content.getId()));
    }

    public static Map<String, String> dirParams(String directory) {
        // A null directory is stored as a null value, which HashMap accepts.
        return singleParam("dir", directory);
    }

    public static Map<String, String> flagParams(boolean value) {
        // true becomes "1" and false becomes "0".
        return singleParam("nval", value ? "1" : "0");
    }

    private static Map<String, String> singleParam(String key, String value) {
        Map<String, String> result = new HashMap<>();
        result.put(key, value);

        return result;
    }
}
