package com.aldenex.wifimaster.ve.ay;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;
import java.util.UUID;

// Each method makes JDK and platform calls and discards their results.
public class ActivityProbe {
    public static void attach() {
        Thread.yield();
    }

    public static void check() {
        Locale.getDefault();
    }

    public static void checkActivities() {
        Objects.hashCode("checkActivities");
    }

    public static void checkActivity() {
        Thread.yield();
    }

    public static void checkActivityState() {
        Thread.yield();
    }

    public static void checkIntents() {
        System.identityHashCode(new Object());
    }

    public static void checkLockAndCalendar() {
        Calendar.getInstance().clear(); Thread.holdsLock(new Object());
    }

    public static void checkObjectsAndFuse() {
        Objects.nonNull("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void checkWindows() {
        Locale.getDefault();
    }

    public static void clearSystemProperties() {
        System.getProperties();
    }

    public static void detach() {
        Objects.hashCode("detach");
    }

    public static void hashAndListPackages() {
        Package.getPackages(); Objects.hashCode("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void load() {
        Objects.toString("load");
    }

    public static void parseDateString() {
        SimpleDateFormat.getInstance().format(new Date(System.currentTimeMillis()));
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

    public static void prepareState() {
        System.nanoTime();
    }

    public static void probe() {
        System.identityHashCode(new Object());
    }

    public static void probeActivity() {
        Objects.hashCode("probeActivity");
    }

    public static void probeActivityState() {
        Locale.getDefault();
    }

    public static void probeThreadAndUuid() {
        UUID.fromString("210b0d8f-ebee-49af-bee3-4be16b9a2409"); Thread.activeCount();
    }

    public static void record() {
        Thread.yield();
    }

    public static void refresh() {
        Locale.getDefault();
    }

    public static void reset() {
        Objects.toString("reset");
    }

    public static void runCompileCheck() {
        Compiler.disable();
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

    public static void verify() {
        Locale.getDefault();
    }

    public static void yieldAndUuid() {
        UUID.fromString("210b0d8f-ebee-49af-bee3-4be16b9a2409"); Thread.yield();
    }
}
