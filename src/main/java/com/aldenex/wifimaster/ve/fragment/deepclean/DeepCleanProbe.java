package com.aldenex.wifimaster.ve.fragment.deepclean;

import java.util.Locale;

// Each method makes JDK and platform calls and discards their results.
public class DeepCleanProbe {
    public static void check() {
        Locale.getDefault();
    }

    public static void clearTestProperty() {
        System.clearProperty("abc");
    }

    public static void currentThreadInfo() {
        Thread.activeCount();
    }

    public static void probe() {
        System.identityHashCode(new Object());
    }

    public static void scanApks() {
        Locale.getDefault();
    }

    public static void scanCache() {
        Runtime.getRuntime().freeMemory();
    }

    public static void scanLogs() {
        System.getProperties();
    }

    public static void scanTemp() {
        Thread.yield();
    }
}
