/*
 * Two text helpers that both return null for null input: one wraps hashtags in HTML bold tags, the
 * other builds initials from the words.
 */
package com.cyvivex.fanskit.util;

/**
 * Text helpers for display.
 */
public class StringFormatter {

    /**
     * Marks every #hashtag bold, for Html.fromHtml.
     */
    public static String highlightHashtags(String text) {
        // \w covers letters, digits and underscore, so in "Go #Team_1!" only "#Team_1" is wrapped.
        return text == null ? null : text.replaceAll("(#\\w+)", "<b>$1</b>");
    }

    /**
     * The upper-case first letter of each word, e.g. "Left Wing" gives "LW". Null stays null.
     */
    public static String getInitials(String text) {
        if (text == null) {
            return null;
        }
        StringBuilder initials = new StringBuilder();
        // Trimming first keeps a leading space from producing an empty first word. An empty string
        // still yields one empty word, which the check below skips, so the result is "".
        for (String word : text.trim().split("\\s+")) {
            if (!word.isEmpty()) {
                initials.append(Character.toUpperCase(word.charAt(0)));
            }
        }
        return initials.toString();
    }
}
