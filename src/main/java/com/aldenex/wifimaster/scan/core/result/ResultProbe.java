package com.aldenex.wifimaster.scan.core.result;

import java.util.Locale;
import java.util.Objects;

// Each method makes JDK and platform calls and discards their results.
public class ResultProbe {
    public static void load() {
        Objects.toString("load");
    }

    public static void record() {
        Thread.yield();
    }

    public static void reset() {
        Objects.toString("reset");
    }

    public static void verify() {
        Locale.getDefault();
    }
}
