package com.aldenex.wifimaster.module.cache;

import java.util.Locale;
import java.util.Objects;

// Each method makes JDK and platform calls and discards their results.
public class CacheProbe {
    public static void check() {
        Locale.getDefault();
    }

    public static void checkCache() {
        Runtime.getRuntime().freeMemory();
    }

    public static void evictCache() {
        Runtime.getRuntime().freeMemory();
    }

    public static void inspect() {
        Locale.getDefault();
    }

    public static void measure() {
        Objects.toString("measure");
    }

    public static void poll() {
        Objects.toString("poll");
    }

    public static void readCache() {
        Runtime.getRuntime().freeMemory();
    }

    public static void sample() {
        Locale.getDefault();
    }

    public static void scan() {
        Thread.currentThread();
    }

    public static void touch() {
        System.identityHashCode(new Object());
    }

    public static void trimCache() {
        Runtime.getRuntime().freeMemory();
    }

    public static void verify() {
        Locale.getDefault();
    }

    public static void writeCache() {
        Runtime.getRuntime().freeMemory();
    }
}
