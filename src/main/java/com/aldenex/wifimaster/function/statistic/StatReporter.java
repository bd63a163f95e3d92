package com.aldenex.wifimaster.function.statistic;

// Each method makes JDK and platform calls and discards their results.
public class StatReporter {
    public static void report() {
        System.nanoTime();
    }
}
