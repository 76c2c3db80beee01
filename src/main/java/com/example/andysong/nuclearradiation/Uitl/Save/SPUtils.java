/*
 * Static wrapper over the private "config" preferences file; setApplicationContext must run before
 * any other call, because every method reads the stored context.
 */
package com.example.andysong.nuclearradiation.Uitl.Save;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's own settings (login flags, account, Guid), kept in one SharedPreferences file.
 */
public class SPUtils {
    private static Context context;

    public static void setApplicationContext(Context c) {
        context = c.getApplicationContext();
    }

    private static SharedPreferences sp() {
        return context.getSharedPreferences("config", Context.MODE_PRIVATE);
    }

    public static String get(String key, String defValue) {
        return sp().getString(key, defValue);
    }

    public static void put(String key, String value) {
        // apply writes to disk in the background, while a read straight after it already sees the
        // new value in memory.
        sp().edit().putString(key, value).apply();
    }

    public static void remove(String key) {
        sp().edit().remove(key).apply();
    }

    /**
     * Removes every key, the login flags included.
     */
    public static void clearAll() {
        sp().edit().clear().apply();
    }
}
