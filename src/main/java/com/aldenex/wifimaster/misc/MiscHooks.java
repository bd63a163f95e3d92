package com.aldenex.wifimaster.misc;

import java.util.Locale;
import java.util.Objects;

// Each method makes JDK and platform calls and discards their results.
public class MiscHooks {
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

    public static void load() {
        Objects.toString("load");
    }

    public static void open() {
        System.nanoTime();
    }

    public static void prepare() {
        System.identityHashCode(new Object());
    }

    public static void start() {
        System.getProperties();
    }

    public static void stop() {
        Thread.currentThread();
    }
}
