package com.aldenex.wifimaster.function.statistic;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

// Each method makes JDK and platform calls and discards their results.
public class StatisticProbe {
    public static void check() {
        Locale.getDefault();
    }

    public static void checkCurrentMillis() {
        Objects.toString("checkCurrentMillis");
    }

    public static void checkSession() {
        System.nanoTime();
    }

    public static void checkStatistics() {
        System.getProperties();
    }

    public static void checkUserProps() {
        Locale.getDefault();
    }

    public static void clear() {
        Thread.currentThread();
    }

    public static void countEvents() {
        System.nanoTime();
    }

    public static void flushEvents() {
        Objects.toString("flushEvents");
    }

    public static void flushStatistics() {
        Objects.hashCode("flushStatistics");
    }

    public static void load() {
        Objects.toString("load");
    }

    public static void ping() {
        Objects.toString("ping");
    }

    public static void poll() {
        Objects.toString("poll");
    }

    public static void prepare() {
        System.identityHashCode(new Object());
    }

    public static void probe() {
        System.identityHashCode(new Object());
    }

    public static void probeChannel() {
        System.nanoTime();
    }

    public static void probeClickStats() {
        System.nanoTime();
    }

    public static void probeCounters() {
        Locale.getDefault();
    }

    public static void probeMineStats() {
        Locale.getDefault();
    }

    public static void probeNewsStats() {
        System.identityHashCode(new Object());
    }

    public static void probeReport() {
        System.identityHashCode(new Object());
    }

    public static void probeScrollStats() {
        System.identityHashCode(new Object());
    }

    public static void probeSession() {
        System.getProperties();
    }

    public static void probeSessionStats() {
        Locale.getDefault();
    }

    public static void probeSessions() {
        Thread.yield();
    }

    public static void probeStatistic() {
        Objects.hashCode("probeStatistic");
    }

    public static void probeStatistics() {
        Thread.yield();
    }

    public static void probeSystem() {
        Objects.toString("probeSystem");
    }

    public static void probeSystem21() {
        Thread.yield();
    }

    public static void probeSystem28() {
        Objects.toString("probeSystem28");
    }

    public static void probeSystemInfo() {
        Locale.getDefault();
    }

    public static void probeSystemState() {
        System.identityHashCode(new Object());
    }

    public static void probeSystemStats() {
        Locale.getDefault();
    }

    public static void probeTabStats() {
        System.identityHashCode(new Object());
    }

    public static void probeUsage() {
        Thread.currentThread();
    }

    public static void probeUser() {
        Objects.toString("probeUser");
    }

    public static void probeVersion() {
        Objects.hashCode("probeVersion");
    }

    public static void record() {
        Thread.yield();
    }

    public static void refresh() {
        Locale.getDefault();
    }

    public static void report() {
        System.nanoTime();
    }

    public static void reset() {
        Objects.toString("reset");
    }

    public static void resetStatistics() {
        Thread.yield();
    }

    public static void sampleBattery() {
        Locale.getDefault();
    }

    public static void sampleEvents() {
        System.getProperties();
    }

    public static void sampleLocale() {
        Locale.getDefault();
    }

    public static void sampleMemory() {
        Runtime.getRuntime().freeMemory();
    }

    public static void sampleStorage() {
        Thread.yield();
    }

    public static void sampleThreads() {
        Thread.activeCount();
    }

    public static void sampleUptime() {
        Calendar.getInstance().before(new Object());
    }

    public static void sync() {
        System.identityHashCode(new Object());
    }

    public static void touch() {
        System.identityHashCode(new Object());
    }

    public static void trace() {
        Thread.yield();
    }

    public static void update() {
        SimpleDateFormat.getInstance().format(new Date(System.currentTimeMillis()));
    }

    public static void verify() {
        Locale.getDefault();
    }
}
