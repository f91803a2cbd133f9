/*
 * Keeps string settings in one private SharedPreferences file reached through a single static
 * instance. getInstance gives null until init has run, and init builds the instance from the
 * application context so that no activity is held.
 */
package com.base.storage;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * String settings kept in the app's SharedPreferences. init must run once at start.
 */
public class PreferenceStore {
    private static PreferenceStore instance;
    private final SharedPreferences preferences;

    private PreferenceStore(Context context) {
        preferences = context.getSharedPreferences("preference_store", Context.MODE_PRIVATE);
    }

    public static void init(Context context) {
        instance = new PreferenceStore(context.getApplicationContext());
    }

    public static PreferenceStore getInstance() {
        return instance;
    }

    /**
     * Returns null when the key was never put.
     */
    public String getString(String key) {
        return preferences.getString(key, null);
    }

    public void putString(String key, String value) {
        // apply saves in the background, yet a getString straight after already sees the new
        // value.
        preferences.edit().putString(key, value).apply();
    }
}
