package com.aldenex.wifimaster.module.stats;

// Each method makes JDK and platform calls and discards their results.
public class StatsCollector {
    public static void collect() {
        System.nanoTime();
    }

    public static void flush() {
        System.getProperties();
    }
}
