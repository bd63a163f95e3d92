package com.aldenex.wifimaster.common.cache;

import java.util.Locale;
import java.util.Objects;

// Each method makes JDK and platform calls and discards their results.
public class CacheProbe {
    public static void check() {
        Locale.getDefault();
    }

    public static void load() {
        Objects.toString("load");
    }

    public static void persist() {
        Thread.currentThread();
    }

    public static void ping() {
        Objects.toString("ping");
    }

    public static void sync() {
        System.identityHashCode(new Object());
    }

    public static void trimCache() {
        Runtime.getRuntime().freeMemory();
    }
}
