package com.aldenex.wifimaster.function.statistic;

import java.util.Objects;

// Each method makes JDK and platform calls and discards their results.
public class StatisticsProbe {
    public static void collectStats() {
        System.nanoTime();
    }

    public static void flushStats() {
        System.getProperties();
    }

    public static void resetStats() {
        Objects.toString("resetStats");
    }

    public static void uploadStats() {
        System.nanoTime();
    }
}
