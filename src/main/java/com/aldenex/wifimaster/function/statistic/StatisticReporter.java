package com.aldenex.wifimaster.function.statistic;

// Each method makes JDK and platform calls and discards their results.
public class StatisticReporter {
    public static void flush() {
        System.getProperties();
    }

    public static void prepare() {
        System.identityHashCode(new Object());
    }

    public static void report() {
        System.nanoTime();
    }
}
