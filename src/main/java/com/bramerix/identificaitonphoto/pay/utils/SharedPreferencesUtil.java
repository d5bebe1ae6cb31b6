/*
 * Opens one private SharedPreferences file in the constructor and reads and writes booleans in it.
 * Instances created with the same name share the same file.
 */
package com.bramerix.identificaitonphoto.pay.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * One preferences file, opened by name.
 */
public class SharedPreferencesUtil {
    private final SharedPreferences preferences;

    public SharedPreferencesUtil(Context context, String name) {
        preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public void putBoolean(String key, boolean value) {
        // apply updates memory at once and writes to disk in the background, so a getBoolean right
        // after this sees the new value.
        preferences.edit().putBoolean(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defValue) {
        // Returns defValue when the key was never stored.
        return preferences.getBoolean(key, defValue);
    }
}
