/*
 * Reads and writes the private "config" preferences. Writes use apply, which saves in the
 * background and returns at once.
 */
package com.ralrevel.lib_base.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings; a missing text reads as "".
 */
public class PreferenceUtil {
    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("config", Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key) {
        return prefs(context).getString(key, "");
    }

    public static void putString(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key) {
        // A missing flag reads as false.
        return prefs(context).getBoolean(key, false);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }
}
