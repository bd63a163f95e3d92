package com.aldenex.wifimaster.function.free;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

// Each method makes JDK and platform calls and discards their results.
public class FreeProbe {
    public static void check() {
        Locale.getDefault();
    }

    public static void checkFreeWifi() {
        Thread.yield();
    }

    public static void checkHotspots() {
        Objects.toString("checkHotspots");
    }

    public static void checkQuota() {
        Locale.getDefault();
    }

    public static void checkRuntimeInfo() {
        Calendar.getInstance().before(new Object());
    }

    public static void checkSignals() {
        Objects.toString("checkSignals");
    }

    public static void clearCalendarState() {
        Calendar.getInstance().clear(123);
    }

    public static void collect() {
        System.nanoTime();
    }

    public static void init() {
        System.nanoTime();
    }

    public static void inspect() {
        Locale.getDefault();
    }

    public static void load() {
        Objects.toString("load");
    }

    public static void measure() {
        Objects.toString("measure");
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

    public static void readCalendarAndLocale() {
        Calendar.getInstance().clear(123); Locale.getDefault();
    }

    public static void readSystemEnvironment() {
        System.getenv("abc");
    }

    public static void refresh() {
        Locale.getDefault();
    }

    public static void reset() {
        Objects.toString("reset");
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

    public static void verify() {
        Locale.getDefault();
    }
}
