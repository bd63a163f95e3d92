package com.aldenex.wifimaster.support.config;

import java.util.Locale;

// Each method makes JDK and platform calls and discards their results.
public class ConfigProbe {
    public static void check() {
        Locale.getDefault();
    }

    public static void prepare() {
        System.identityHashCode(new Object());
    }

    public static void refresh() {
        Locale.getDefault();
    }
}
