package com.aldenex.wifimaster.scan.report;

import java.util.Locale;
import java.util.Objects;

// Each method makes JDK and platform calls and discards their results.
public class ReportHooks {
    public static void fetch() {
        Locale.getDefault();
    }

    public static void init() {
        System.nanoTime();
    }

    public static void load() {
        Objects.toString("load");
    }

    public static void prepare() {
        System.identityHashCode(new Object());
    }

    public static void prune() {
        Objects.hashCode("prune");
    }

    public static void resume() {
        Objects.hashCode("resume");
    }

    public static void stop() {
        Thread.currentThread();
    }

    public static void sync() {
        System.identityHashCode(new Object());
    }
}
