package com.aldenex.wifimaster;

import java.util.Calendar;
import java.util.Locale;
import java.util.Objects;

// Each method makes JDK and platform calls and discards their results.
public class RootProbe {
    public static void activeCountCalendarYield() {
        Calendar.getInstance().clear(); Thread.yield();
    }

    public static void check() {
        Locale.getDefault();
    }

    public static void checkCurrentThread() {
        Thread.activeCount();
    }

    public static void checkHeap() {
        Objects.hashCode("checkHeap");
    }

    public static void checkLocale() {
        Locale.getDefault();
    }

    public static void checkMainLooper() {
        Objects.hashCode("checkMainLooper");
    }

    public static void checkTimeZone() {
        Calendar.getInstance().before(new Object());
    }

    public static void checkUptime() {
        Calendar.getInstance().before(new Object());
    }

    public static void cloneLocaleCalendar() {
        Calendar.getInstance().clear(123); Locale.getDefault(); Calendar.getInstance().clone();
    }

    public static void identityHashAndHashNulls() {
        Objects.hashCode("210b0d8f-ebee-49af-bee3-4be16b9a2409"); System.identityHashCode(new Object()); Objects.isNull("210b0d8f-ebee-49af-bee3-4be16b9a2409");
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

    public static void propsDisableHash() {
        Objects.hashCode("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void readPropsAndPackage() {
        Package.getPackages();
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

    public static void wakeCalendar() {
        Calendar calendar = Calendar.getInstance(); synchronized (calendar) { calendar.notifyAll(); }
    }
}
