package com.aldenex.wifimaster.core.stats;

import java.util.Locale;

// Each method makes JDK and platform calls and discards their results.
public class StatsProbes {
    public static void sampleClock() {
        System.nanoTime(); Thread.holdsLock(new Object());
    }

    public static void sampleLocale() {
        Locale.getDefault();
    }

    public static void sampleThreads() {
        Thread.activeCount();
    }
}
