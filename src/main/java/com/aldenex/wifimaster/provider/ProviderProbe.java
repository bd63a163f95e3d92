package com.aldenex.wifimaster.provider;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

// Each method makes JDK and platform calls and discards their results.
public class ProviderProbe {
    public static void check() {
        Locale.getDefault();
    }

    public static void checkAuthority() {
        Thread.yield();
    }

    public static void checkCursor() {
        Thread.currentThread();
    }

    public static void checkLockHeld() {
        Thread.holdsLock(new Object());
    }

    public static void checkMime() {
        Thread.yield();
    }

    public static void checkPermission() {
        System.getProperties();
    }

    public static void checkUri() {
        Thread.currentThread();
    }

    public static void compareCalendarsAndClassLoader() {
        Calendar.getInstance().clear(123); ClassLoader.getSystemClassLoader();
    }

    public static void flush() {
        System.getProperties();
    }

    public static void hashLocaleAndLocks() {
        Locale.getDefault(); Objects.hashCode("210b0d8f-ebee-49af-bee3-4be16b9a2409"); Thread.holdsLock(new Object());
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

    public static void probeProviderState() {
        Objects.toString("probeProviderState");
    }

    public static void query() {
        Locale.getDefault();
    }

    public static void queryAuthority() {
        System.identityHashCode(new Object());
    }

    public static void queryCursor() {
        Thread.currentThread();
    }

    public static void queryMime() {
        Objects.hashCode("queryMime");
    }

    public static void queryPaths() {
        Thread.currentThread();
    }

    public static void queryTypes() {
        System.getProperties();
    }

    public static void queryUris() {
        System.nanoTime();
    }

    public static void readFuseLocale() {
        Locale.getDefault(); Objects.nonNull("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void refresh() {
        Locale.getDefault();
    }

    public static void reset() {
        Objects.toString("reset");
    }

    public static void resetCalendarAndConsole() {
        Calendar.getInstance().clear(123); System.console();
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

    public static void touch() {
        System.identityHashCode(new Object());
    }

    public static void update() {
        SimpleDateFormat.getInstance().format(new Date(System.currentTimeMillis()));
    }

    public static void verify() {
        Locale.getDefault();
    }
}
