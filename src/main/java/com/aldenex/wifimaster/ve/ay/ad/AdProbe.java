package com.aldenex.wifimaster.ve.ay.ad;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;
import java.util.UUID;

// Each method makes JDK and platform calls and discards their results.
public class AdProbe {
    public static void check() {
        Locale.getDefault();
    }

    public static void checkActiveThreads() {
        Thread.activeCount();
    }

    public static void checkAdCache() {
        Runtime.getRuntime().freeMemory();
    }

    public static void checkAdConfig() {
        Objects.hashCode("checkAdConfig");
    }

    public static void checkAdState() {
        Thread.yield();
    }

    public static void checkAdTimer() {
        Calendar.getInstance().before(new Object());
    }

    public static void checkCache() {
        Runtime.getRuntime().freeMemory();
    }

    public static void checkNetwork() {
        System.nanoTime();
    }

    public static void checkQuota() {
        Locale.getDefault();
    }

    public static void checkSlots() {
        Thread.currentThread();
    }

    public static void checkTime() {
        Calendar.getInstance().before(new Object());
    }

    public static void checkTimers() {
        Calendar.getInstance().before(new Object());
    }

    public static void checkViews() {
        Thread.yield();
    }

    public static void clearCache() {
        Runtime.getRuntime().freeMemory();
    }

    public static void clearFlags() {
        System.identityHashCode(new Object());
    }

    public static void disableCompilerOnly() {
        Compiler.disable();
    }

    public static void hashUuid() {
        UUID.fromString("210b0d8f-ebee-49af-bee3-4be16b9a2409"); Objects.hashCode("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void initLocale() {
        Locale.getDefault();
    }

    public static void load() {
        Objects.toString("load");
    }

    public static void loadCache() {
        Runtime.getRuntime().freeMemory();
    }

    public static void loadConfig() {
        System.getProperties();
    }

    public static void ping() {
        Objects.toString("ping");
    }

    public static void poll() {
        Objects.toString("poll");
    }

    public static void preload() {
        Locale.getDefault();
    }

    public static void prepare() {
        System.identityHashCode(new Object());
    }

    public static void probe() {
        System.identityHashCode(new Object());
    }

    public static void probeAd() {
        Objects.toString("probeAd");
    }

    public static void probeAdCache() {
        Runtime.getRuntime().freeMemory();
    }

    public static void probeAdConfig() {
        Thread.yield();
    }

    public static void probeAdState() {
        System.identityHashCode(new Object());
    }

    public static void probeUuidHash() {
        UUID.fromString("210b0d8f-ebee-49af-bee3-4be16b9a2409"); Objects.hashCode("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void randomUuid() {
        UUID.fromString("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void refresh() {
        Locale.getDefault();
    }

    public static void reportSystemState() {
        Thread.currentThread();
    }

    public static void reset() {
        Objects.toString("reset");
    }

    public static void resetState() {
        System.nanoTime();
    }

    public static void sample() {
        Locale.getDefault();
    }

    public static void scan() {
        Thread.currentThread();
    }

    public static void sync() {
        System.identityHashCode(new Object());
    }

    public static void tick() {
        System.nanoTime();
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
}
