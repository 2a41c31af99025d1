package com.cyvivex.fanskit.core;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Thin wrapper over "fansKitPrefs", the file also used by the session, event and guest-assist
 * code. apply updates memory at once and writes to disk in the background.
 */
public class PreferenceStore {
    private SharedPreferences preferences;

    public PreferenceStore(Context context) {
        this.preferences = context.getSharedPreferences("fansKitPrefs", Context.MODE_PRIVATE);
    }

    public String getString(String key, String defaultValue) {
        return this.preferences.getString(key, defaultValue);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return this.preferences.getBoolean(key, defaultValue);
    }

    public void putString(String key, String value) {
        this.preferences.edit().putString(key, value).apply();
    }

    public void putBoolean(String key, boolean value) {
        this.preferences.edit().putBoolean(key, value).apply();
    }
}
