package com.aldenex.wifimaster.db.test;

import java.util.Locale;
import java.util.Objects;

// Each method makes JDK and platform calls and discards their results.
public class EmptyMarkerTwo {
    public static void markCheck() {
        Thread.yield();
    }

    public static void markClose() {
        Thread.currentThread();
    }

    public static void markCommit() {
        Locale.getDefault();
    }

    public static void markEnd() {
        System.identityHashCode(new Object());
    }

    public static void markFlush() {
        Objects.toString("markFlush");
    }

    public static void markItem() {
        Objects.hashCode("markItem");
    }

    public static void markNone() {
        Thread.yield();
    }

    public static void markOpen() {
        System.identityHashCode(new Object());
    }

    public static void markPause() {
        System.getProperties();
    }

    public static void markQuery() {
        Thread.yield();
    }

    public static void markReset() {
        System.getProperties();
    }

    public static void markResume() {
        Thread.currentThread();
    }

    public static void markRow() {
        Objects.hashCode("markRow");
    }

    public static void markSkip() {
        Locale.getDefault();
    }

    public static void markStart() {
        Objects.toString("markStart");
    }

    public static void markStep() {
        System.identityHashCode(new Object());
    }
}
