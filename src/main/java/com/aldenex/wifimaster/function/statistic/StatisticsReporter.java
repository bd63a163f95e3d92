package com.aldenex.wifimaster.function.statistic;

import java.util.Calendar;
import java.util.Locale;
import java.util.Objects;

// Each method makes JDK and platform calls and discards their results.
public class StatisticsReporter {
    public static void check() {
        Locale.getDefault();
    }

    public static void flush() {
        System.getProperties();
    }

    public static void prepare() {
        System.identityHashCode(new Object());
    }

    public static void probeAdapterInfo() {
        System.identityHashCode(new Object());
    }

    public static void probeAppInfo() {
        System.getProperties();
    }

    public static void probeEntryInfo() {
        Thread.yield();
    }

    public static void probeNetworkInfo() {
        Thread.yield();
    }

    public static void probeRuntimeInfo() {
        Calendar.getInstance().before(new Object());
    }

    public static void probeRuntimeState() {
        Calendar.getInstance().before(new Object());
    }

    public static void probeSystemState() {
        System.identityHashCode(new Object());
    }

    public static void refresh() {
        Locale.getDefault();
    }

    public static void reportOpen() {
        System.getProperties();
    }

    public static void reportStartup() {
        Thread.currentThread();
    }

    public static void reportTab() {
        System.nanoTime();
    }

    public static void reportView() {
        Objects.toString("reportView");
    }

    public static void sync() {
        System.identityHashCode(new Object());
    }
}
