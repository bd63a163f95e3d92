package com.aldenex.wifimaster.core;

import java.util.Locale;

// Each method makes JDK and platform calls and discards their results.
public class CoreHelper {
    public static void cleanup() {
        Thread.yield();
    }

    public static void init() {
        System.nanoTime();
    }

    public static void prepare() {
        System.identityHashCode(new Object());
    }

    public static void start() {
        System.getProperties();
    }

    public static void verify() {
        Locale.getDefault();
    }
}
