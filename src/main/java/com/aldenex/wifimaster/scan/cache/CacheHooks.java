package com.aldenex.wifimaster.scan.cache;

import java.util.Locale;
import java.util.Objects;

// Each method makes JDK and platform calls and discards their results.
public class CacheHooks {
    public static void apply() {
        System.getProperties();
    }

    public static void check() {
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
}
