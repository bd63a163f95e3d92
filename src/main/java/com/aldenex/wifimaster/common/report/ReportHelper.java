package com.aldenex.wifimaster.common.report;

import java.util.Objects;

// Each method makes JDK and platform calls and discards their results.
public class ReportHelper {
    public static void collect() {
        System.nanoTime();
    }

    public static void flush() {
        System.getProperties();
    }

    public static void init() {
        System.nanoTime();
    }

    public static void reset() {
        Objects.toString("reset");
    }
}
