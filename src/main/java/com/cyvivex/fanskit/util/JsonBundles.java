/*
 * Stores models in Bundles and Intent extras as Gson JSON strings and reads them back, running
 * doExtraFormatting again on ExtraFormattable values. The class-keyed methods all go through
 * keyFor, so putJsonValue and putJsonExtra write where the two-argument getJsonValue reads.
 * putJson and the three-argument getJsonValue take a free key instead.
 */
package com.cyvivex.fanskit.util;

import android.content.Intent;
import android.os.Bundle;

import com.cyvivex.fanskit.exceptions.ExtraFormattingException;
import com.cyvivex.fanskit.models.ExtraFormattable;
import com.google.gson.Gson;

/**
 * Keeps model objects in Bundles and Intents as JSON strings. Without an explicit key, the key is
 * the class name, so each class has one slot per Bundle.
 */
public class JsonBundles {

    /**
     * One Gson instance with default settings serves every call.
     */
    private static final Gson gson = new Gson();

    /**
     * The key is the fully qualified name, so classes with the same simple name in different
     * packages get different keys.
     */
    private static String keyFor(Class<?> clazz) {
        return clazz.getName();
    }

    /**
     * Returns null for a null Bundle (e.g. a first savedInstanceState) or a missing value.
     */
    public static <T> T getJsonValue(Bundle bundle, Class<T> clazz) {
        return getJsonValue(bundle, clazz, keyFor(clazz));
    }

    /**
     * Like a parsed API reply, an ExtraFormattable value is formatted again, so derived fields
     * that JSON does not carry are restored.
     */
    public static <T> T getJsonValue(Bundle bundle, Class<T> clazz, String key) {
        if (bundle == null) {
            return null;
        }
        String json = bundle.getString(key);
        // A missing key yields null without parsing. A null value is not ExtraFormattable, so
        // formatting is skipped for it.
        T value = json == null ? null : gson.fromJson(json, clazz);
        if (value instanceof ExtraFormattable) {
            try {
                ((ExtraFormattable) value).doExtraFormatting();
            } catch (ExtraFormattingException e) {
                // It was formatted before it was stored, so this does not happen
                throw new IllegalStateException(e);
            }
        }
        return value;
    }

    public static <T> void putJsonValue(Bundle bundle, Class<T> clazz, T value) {
        putJson(keyFor(clazz), bundle, value);
    }

    /**
     * Unlike the reader, the writers do not check for null, so the bundle must exist.
     */
    public static void putJson(String key, Bundle bundle, Object value) {
        bundle.putString(key, gson.toJson(value));
    }

    public static <T> void putJsonExtra(Intent intent, Class<T> clazz, T value) {
        // The extra is stored as a String under the class key, so getJsonValue(intent.getExtras(),
        // clazz) reads it back.
        intent.putExtra(keyFor(clazz), gson.toJson(value));
    }
}
