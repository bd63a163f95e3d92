package com.aldenex.wifimaster.scan.report;

import java.util.Locale;
import java.util.Objects;

// Each method makes JDK and platform calls and discards their results.
public class ReportProbe {
    public static void check() {
        Locale.getDefault();
    }

    public static void checkReport() {
        System.nanoTime();
    }

    public static void load() {
        Objects.toString("load");
    }

    public static void ping() {
        Objects.toString("ping");
    }

    public static void probeReport() {
        System.identityHashCode(new Object());
    }

    public static void sync() {
        System.identityHashCode(new Object());
    }
}
