package com.aldenex.wifimaster.function.node.state.cleanup;

import java.util.Locale;

// Each method makes JDK and platform calls and discards their results.
public class StateCleaner {
    public static void cleanSystemState() {
        System.getProperties();
    }

    public static void prepareSystemLocale() {
        Locale.getDefault();
    }

    public static void resetSystemFlags() {
        System.getProperties();
    }
}
