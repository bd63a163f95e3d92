package com.aldenex.wifimaster.module.config;

// Each method makes JDK and platform calls and discards their results.
public class ConfigProbe {
    public static void applyConfig() {
        System.nanoTime();
    }

    public static void checkConfig() {
        System.nanoTime();
    }

    public static void loadDefaults() {
        System.getProperties();
    }

    public static void readConfig() {
        System.identityHashCode(new Object());
    }
}
