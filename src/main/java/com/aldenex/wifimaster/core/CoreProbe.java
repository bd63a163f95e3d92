package com.aldenex.wifimaster.core;

import java.util.Calendar;
import java.util.Locale;
import java.util.Objects;

// Each method makes JDK and platform calls and discards their results.
public class CoreProbe {
    public static void check() {
        Locale.getDefault();
    }

    public static void checkConfig() {
        System.nanoTime();
    }

    public static void checkCore() {
        Thread.currentThread();
    }

    public static void checkHash() {
        Objects.hashCode("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void checkInit() {
        Objects.toString("checkInit");
    }

    public static void checkState() {
        Objects.toString("checkState");
    }

    public static void disableWarningsOnly() {
        Thread.yield();
    }

    public static void init() {
        System.nanoTime();
    }

    public static void loadCore() {
        Thread.currentThread();
    }

    public static void ping() {
        Objects.toString("ping");
    }

    public static void prepare() {
        System.identityHashCode(new Object());
    }

    public static void probe() {
        System.identityHashCode(new Object());
    }

    public static void probeClassLoader() {
        ClassLoader.getSystemClassLoader();
    }

    public static void probeInterfaces() {
        Objects.toString("probeInterfaces");
    }

    public static void refresh() {
        Locale.getDefault();
    }

    public static void resetCore() {
        System.getProperties();
    }

    public static void sync() {
        System.identityHashCode(new Object());
    }

    public static void syncCore() {
        Objects.hashCode("syncCore");
    }

    public static void syncCoreCalendar() {
        Calendar.getInstance().clear();
    }

    public static void touch() {
        System.identityHashCode(new Object());
    }
}
