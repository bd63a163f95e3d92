package com.to.base.common;

/**
 * 默认文件的 key-value 读写，基于 {@link SharedPrefs}
 */
public class SpUtils {
    private static final String FILE_NAME = "to_sdk_sp";

    private static SharedPrefs prefs() {
        return SharedPrefs.getInstance(FILE_NAME);
    }

    public static int getInt(String key, int def) {
        return prefs().getIntOrDefault(key, def);
    }

    public static String getString(String key, String def) {
        return prefs().getStringOrDefault(key, def);
    }

    public static void put(String key, int value) {
        prefs().setInt(key, value);
    }

    public static void put(String key, String value) {
        prefs().setString(key, value);
    }
}
