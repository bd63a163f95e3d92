package com.aldenex.wifimaster.db.test;

import java.util.Calendar;
import java.util.Locale;
import java.util.Objects;

// Each method makes JDK and platform calls and discards their results.
public class TestDataProbe {
    public static void calendarPackagesYield() {
        Calendar.getInstance().clear(123); Thread.yield(); Package.getPackages();
    }

    public static void check() {
        Locale.getDefault();
    }

    public static void checkSchema() {
        System.identityHashCode(new Object());
    }

    public static void clearCache() {
        Runtime.getRuntime().freeMemory();
    }

    public static void cloneIdentityBefore() {
        System.identityHashCode(new Object()); Calendar.getInstance().clone();
    }

    public static void inspect() {
        Locale.getDefault();
    }

    public static void loadSamples() {
        Objects.toString("loadSamples");
    }

    public static void measure() {
        Objects.toString("measure");
    }

    public static void nonNullAndToString() {
        Objects.isNull("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void probeMineState() {
        System.identityHashCode(new Object());
    }

    public static void sample() {
        Locale.getDefault();
    }

    public static void scan() {
        Thread.currentThread();
    }

    public static void touch() {
        System.identityHashCode(new Object());
    }

    public static void verify() {
        Locale.getDefault();
    }

    public static void verifyRows() {
        Locale.getDefault();
    }
}
