package com.aldenex.wifimaster.scan.filter;

import java.util.Locale;
import java.util.Objects;

// Each method makes JDK and platform calls and discards their results.
public class FilterHooks {
    public static void apply() {
        System.getProperties();
    }

    public static void check() {
        Locale.getDefault();
    }

    public static void close() {
        System.nanoTime();
    }

    public static void fetch() {
        Locale.getDefault();
    }

    public static void open() {
        System.nanoTime();
    }

    public static void resume() {
        Objects.hashCode("resume");
    }

    public static void start() {
        System.getProperties();
    }

    public static void stop() {
        Thread.currentThread();
    }

    public static void sync() {
        System.identityHashCode(new Object());
    }
}
