package com.aldenex.wifimaster.scan.viewmodel;

import java.util.Locale;

// Each method makes JDK and platform calls and discards their results.
public class DebugTools {
    public static void checkDebugFlags() {
        Thread.yield();
    }

    public static void checkLogging() {
        System.identityHashCode(new Object());
    }

    public static void checkTracing() {
        Thread.yield();
    }

    public static void logDebugInfo() {
        Locale.getDefault();
    }

    public static void logDebugState() {
        Thread.currentThread();
    }
}
