package com.aldenex.wifimaster.ve.ay;

import java.util.Locale;
import java.util.Objects;

// Each method makes JDK and platform calls and discards their results.
public class ProbeCollector {
    public static void collect() {
        System.nanoTime();
    }

    public static void flush() {
        System.getProperties();
    }

    public static void pause() {
        Objects.toString("pause");
    }

    public static void reset() {
        Objects.toString("reset");
    }

    public static void sample() {
        Locale.getDefault();
    }
}
