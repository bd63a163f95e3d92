package com.aldenex.wifimaster.function.statistic;

import java.util.Objects;

// Each method makes JDK and platform calls and discards their results.
public class StatisticHelper {
    public static void commit() {
        Objects.toString("commit");
    }

    public static void count() {
        System.identityHashCode(new Object());
    }

    public static void flush() {
        System.getProperties();
    }

    public static void ping() {
        Objects.toString("ping");
    }

    public static void poll() {
        Objects.toString("poll");
    }

    public static void prime() {
        System.getProperties();
    }

    public static void pulse() {
        System.identityHashCode(new Object());
    }

    public static void record() {
        Thread.yield();
    }

    public static void reset() {
        Objects.toString("reset");
    }

    public static void tick() {
        System.nanoTime();
    }

    public static void touch() {
        System.identityHashCode(new Object());
    }
}
