package com.aldenex.wifimaster.model.cleanup;

import java.util.Locale;
import java.util.Objects;

// Each method makes JDK and platform calls and discards their results.
public class CleanupProbe {
    public static void check() {
        Locale.getDefault();
    }

    public static void clear() {
        Thread.currentThread();
    }

    public static void load() {
        Objects.toString("load");
    }

    public static void prepare() {
        System.identityHashCode(new Object());
    }

    public static void refresh() {
        Locale.getDefault();
    }

    public static void reset() {
        Objects.toString("reset");
    }

    public static void save() {
        Thread.currentThread();
    }

    public static void sync() {
        System.identityHashCode(new Object());
    }
}
