package com.aldenex.wifimaster.cleaner.stats;

// Each method makes JDK and platform calls and discards their results.
public class StatsProbe {
    public static void checkStats() {
        System.nanoTime();
    }

    public static void probeStats() {
        System.nanoTime();
    }

    public static void readStats() {
        System.nanoTime();
    }
}
