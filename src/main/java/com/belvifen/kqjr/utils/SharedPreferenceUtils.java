/*
 * Thin wrapper over one private SharedPreferences file chosen by name. Reads return the given
 * default for missing keys, and every write goes through apply.
 */
package com.belvifen.kqjr.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 描述：SharedPreferences 读写
 */
public class SharedPreferenceUtils {
    private final SharedPreferences sp;

    public SharedPreferenceUtils(Context context, String name) {
        sp = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public String getString(String key, String defValue) {
        return sp.getString(key, defValue);
    }

    public void putString(String key, String value) {
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // read right after this already sees the new value.
        sp.edit().putString(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defValue) {
        return sp.getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }

    public void remove(String key) {
        sp.edit().remove(key).apply();
    }
}
