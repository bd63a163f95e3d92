/*
 * Wraps Android SharedPreferences files in typed getters and setters. open looks in a cache of
 * soft references keyed by file name. It reloads the file from the application context when the
 * entry is missing or has been cleared by the garbage collector, then returns a new wrapper around
 * it. commit methods write synchronously and report success, set methods queue the write with
 * apply and return at once, and getters without a default fall back to a fixed value per type.
 */
package com.lib.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.lib.common.base.BaseApplication;

import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.Map;

public class PrefStore {

    private SharedPreferences preferences;

    private PrefStore(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    /**
     * Soft references let the collector drop a SharedPreferences object under memory pressure;
     * open then simply fetches it again by name.
     */
    private static Map<String, SoftReference<SharedPreferences>> preferencesCache = new HashMap<String, SoftReference<SharedPreferences>>();

    public static PrefStore open(String prefFileName) {
        SharedPreferences preference = null;
        SoftReference<SharedPreferences> prefereceSoftRef = preferencesCache
                .containsKey(prefFileName) ? preferencesCache
                .get(prefFileName) : null;
        if (prefereceSoftRef != null) {
            preference = prefereceSoftRef.get();
        }
        // Reached both for a name never opened and for a cleared reference; put replaces the stale
        // entry.
        if (null == preference) {
            preference = BaseApplication.getInstance()
                    .getSharedPreferences(prefFileName, Context.MODE_PRIVATE);
            preferencesCache.put(prefFileName, new SoftReference<SharedPreferences>(
                    preference));
        }
        return new PrefStore(preference);
    }

    /**
     * Bypasses the cache and returns the raw SharedPreferences opened in multi-process mode rather
     * than a PrefStore wrapper.
     */
    public static SharedPreferences getMultiProcessPrefs(String prefFileName) {
        return BaseApplication.getInstance()
                .getSharedPreferences(prefFileName, Context.MODE_PRIVATE | Context.MODE_MULTI_PROCESS);
    }

    public SharedPreferences.Editor edit() {
        return preferences.edit();
    }

    public SharedPreferences getPreferences() {
        return preferences;
    }

    public boolean commitBoolean(String key, boolean value) {
        return edit().putBoolean(key, value).commit();
    }

    public boolean getBoolean(String key) {
        return preferences.getBoolean(key, false);
    }

    public boolean getBooleanOr(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    public void setBoolean(String key, boolean value) {
        SharedPreferences.Editor editor = edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    public boolean commitInt(String key, int value) {
        return edit().putInt(key, value).commit();
    }

    public int getInt(String key) {
        // A missing key reads as -1, unlike incrementInt, which counts from 0.
        return preferences.getInt(key, -1);
    }

    public int getIntOr(String key, int defaultValue) {
        return preferences.getInt(key, defaultValue);
    }

    public void setInt(String key, int value) {
        SharedPreferences.Editor editor = edit();
        editor.putInt(key, value);
        editor.apply();
    }

    public void incrementInt(String key) {
        // Reads with default 0, so a missing key becomes 1. The write goes through apply, so it is
        // not necessarily on disk when this returns.
        setInt(key, getIntOr(key, 0) + 1);
    }

    public boolean commitLong(String key, long value) {
        return edit().putLong(key, value).commit();
    }

    public void setLong(String key, long value) {
        SharedPreferences.Editor editor = edit();
        editor.putLong(key, value);
        editor.apply();
    }

    public long getLong(String key) {
        return preferences.getLong(key, -1);
    }

    public long getLongOr(String key, long defaultValue) {
        return preferences.getLong(key, defaultValue);
    }

    public boolean commitFloat(String key, float value) {
        return edit().putFloat(key, value).commit();
    }

    public float getFloat(String key) {
        // getLong and getFloat likewise return -1 for a missing key, and getString returns null.
        return preferences.getFloat(key, -1);
    }

    public void setFloat(String key, float value) {
        SharedPreferences.Editor editor = edit();
        editor.putFloat(key, value);
        editor.apply();
    }

    public boolean commitString(String key, String value) {
        return edit().putString(key, value).commit();
    }

    public String getString(String key) {
        return preferences.getString(key, null);
    }

    public String getStringOr(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    public void setString(String key, String value) {
        SharedPreferences.Editor editor = edit();
        editor.putString(key, value);
        editor.apply();
    }

    public void removeKeys(String... keys) {
        // Null or empty varargs return before an editor is created. Otherwise all removals are
        // batched into one synchronous commit.
        if (keys == null || keys.length <= 0) {
            return;
        }
        SharedPreferences.Editor editor = edit();
        for (String key : keys) {
            editor.remove(key);
        }
        editor.commit();
    }

    public void removeKeysAsync(String... keys) {
        if (keys == null || keys.length <= 0) {
            return;
        }
        SharedPreferences.Editor editor = edit();
        for (String key : keys) {
            editor.remove(key);
        }
        editor.apply();
    }

    public void clear() {
        // Removes every key in this file synchronously. The cached SharedPreferences object stays
        // in use and is shared with every wrapper opened on the same name.
        edit().clear().commit();
    }

}
