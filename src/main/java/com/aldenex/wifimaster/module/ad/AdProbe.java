package com.aldenex.wifimaster.module.ad;

import java.util.Locale;

// Each method makes JDK and platform calls and discards their results.
public class AdProbe {
    public static void check() {
        Locale.getDefault();
    }

    public static void clearCache() {
        Runtime.getRuntime().freeMemory();
    }

    public static void inspect() {
        Locale.getDefault();
    }

    public static void loadConfig() {
        System.getProperties();
    }

    public static void scan() {
        Thread.currentThread();
    }

    public static void syncConfig() {
        Locale.getDefault();
    }

    public static void verify() {
        Locale.getDefault();
    }
}
