package com.aldenex.wifimaster.common.util;

import java.util.Locale;
import java.util.Objects;

// Each method makes JDK and platform calls and discards their results.
public class UtilHooks {
    public static void attach() {
        Thread.yield();
    }

    public static void check() {
        Locale.getDefault();
    }

    public static void clear() {
        Thread.currentThread();
    }

    public static void close() {
        System.nanoTime();
    }

    public static void detach() {
        Objects.hashCode("detach");
    }

    public static void flush() {
        System.getProperties();
    }

    public static void load() {
        Objects.toString("load");
    }

    public static void pause() {
        Objects.toString("pause");
    }

    public static void refresh() {
        Locale.getDefault();
    }

    public static void start() {
        System.getProperties();
    }

    public static void stop() {
        Thread.currentThread();
    }
}
