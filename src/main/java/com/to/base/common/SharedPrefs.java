/*
 * Wraps one SharedPreferences file with typed getters that supply fixed defaults, and setters that
 * either apply in the background or commit and report success. getInstance opens the file through
 * the application held by ActivityStackManager. It keeps each file in a static map of soft
 * references, so repeat calls reuse the same SharedPreferences until the collector clears it.
 * Every getInstance call returns a new wrapper around that shared object.
 */
package com.to.base.common;

import android.content.Context;
import android.content.SharedPreferences;

import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.Map;

import app.ad.sdk.ActivityStackManager;

/**
 * 操作key-value数据的工具类
 */
public class SharedPrefs {
    private SharedPreferences preferences;
    /**
     * Keyed by file name. A soft reference may be cleared under memory pressure, which leaves an
     * entry whose get() returns null.
     */
    private static Map<String, SoftReference<SharedPreferences>> cache = new HashMap<>();

    private SharedPrefs(SharedPreferences sp) {
        preferences = sp;
    }

    public static SharedPrefs getInstance(String fileName) {
        SharedPreferences preferences = null;
        // A cleared reference yields null here and falls through to a fresh lookup, which replaces
        // the stale entry.
        if (cache.containsKey(fileName)) {
            preferences = cache.get(fileName).get();

        }
        if (preferences == null) {
            preferences = ActivityStackManager.getApplication().getSharedPreferences(fileName, Context.MODE_PRIVATE);
            cache.put(fileName, new SoftReference<>(preferences));
        }
        return new SharedPrefs(preferences);
    }

    /**
     * this preferences can be use in multi-process
     */
    public static SharedPreferences openMultiProcess(String fileName) {
        // Not cached, unlike getInstance; each call asks the application again.
        return ActivityStackManager.getApplication().getSharedPreferences(fileName, Context.MODE_PRIVATE | Context.MODE_MULTI_PROCESS);
    }

    public SharedPreferences getPreferences() {
        return preferences;
    }

    public SharedPreferences.Editor edit() {
        return preferences.edit();
    }


    //get
    public String getString(String key) {
        return preferences.getString(key, null);
    }

    public String getStringOrDefault(String key, String def) {
        return preferences.getString(key, def);
    }

    /**
     * A missing key reads as false.
     */
    public boolean getBoolean(String key) {
        return preferences.getBoolean(key, false);
    }

    public boolean getBooleanOrDefault(String key, boolean def) {
        return preferences.getBoolean(key, def);
    }

    /**
     * Missing int, float and long keys read as -1, so a stored -1 looks the same as an absent key.
     * getIntOrDefault and getLongOrDefault let the caller pick another marker.
     */
    public int getInt(String key) {
        return preferences.getInt(key, -1);
    }

    public int getIntOrDefault(String key, int def) {
        return preferences.getInt(key, def);
    }

    public float getFloat(String key) {
        return preferences.getFloat(key, -1);
    }

    public long getLong(String key) {
        return preferences.getLong(key, -1);
    }

    public long getLongOrDefault(String key, long defValue) {
        return preferences.getLong(key, defValue);
    }

    /**
     * set methods write with apply and return at once; commit methods write synchronously and
     * return whether the write succeeded.
     */
    public void setString(String key, String value) {
        edit().putString(key, value).apply();
    }

    public boolean commitString(String key, String value) {
        return edit().putString(key, value).commit();
    }

    public void setInt(String key, int value) {
        edit().putInt(key, value).apply();
    }

    public boolean commitInt(String key, int value) {
        return edit().putInt(key, value).commit();
    }

    public void setFloat(String key, float value) {
        edit().putFloat(key, value).apply();
    }

    public boolean commitFloat(String key, float value) {
        return edit().putFloat(key, value).commit();
    }

    public void setLong(String key, long value) {
        edit().putLong(key, value).apply();
    }

    public boolean commitLong(String key, long value) {
        return edit().putLong(key, value).commit();
    }

    public void setBoolean(String key, boolean value) {
        edit().putBoolean(key, value).apply();
    }

    public boolean commitBoolean(String key, boolean value) {
        return edit().putBoolean(key, value).commit();
    }

    /**
     * A null or empty key list does nothing. Otherwise all removals go through one editor and are
     * written together.
     */
    public void removeAsync(String... keys) {
        if (keys != null && keys.length > 0) {
            SharedPreferences.Editor editor = edit();
            for (String key : keys) {
                editor.remove(key);
            }
            editor.apply();
        }
    }

    public void removeSync(String... keys) {
        if (keys != null && keys.length > 0) {
            SharedPreferences.Editor editor = edit();
            for (String key : keys) {
                editor.remove(key);
            }
            editor.commit();
        }
    }

    /**
     * A missing key counts as 0, so the first increment stores 1. The write goes through apply.
     */
    public void increment(String key) {
        int value = getIntOrDefault(key, 0);
        value++;
        setInt(key, value);
    }

    /**
     * Removes every key in this file with a synchronous commit and ignores its result.
     */
    public void clear2() {
        edit().clear().commit();
    }

}
