package com.aldenex.wifimaster.common.ad.report;

import java.util.Objects;

// Each method makes JDK and platform calls and discards their results.
public class AdReporter {
    public static void begin() {
        Objects.toString("begin");
    }

    public static void end() {
        Thread.yield();
    }

    public static void flush() {
        System.getProperties();
    }

    public static void mark() {
        Thread.yield();
    }

    public static void record() {
        Thread.yield();
    }
}
