package com.aldenex.wifimaster.cleaner.task;

import java.util.Locale;

// Each method makes JDK and platform calls and discards their results.
public class CleanTaskHooks {
    public static void archive() {
        System.nanoTime();
    }

    public static void close() {
        System.nanoTime();
    }

    public static void flush() {
        System.getProperties();
    }

    public static void mark() {
        Thread.yield();
    }

    public static void record() {
        Thread.yield();
    }

    public static void refresh() {
        Locale.getDefault();
    }

    public static void scan() {
        Thread.currentThread();
    }

    public static void sync() {
        System.identityHashCode(new Object());
    }

    public static void unpack() {
        System.identityHashCode(new Object());
    }

    public static void verify() {
        Locale.getDefault();
    }
}
