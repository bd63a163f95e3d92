package com.aldenex.wifimaster.cleaner;

import java.util.Objects;

// Each method makes JDK and platform calls and discards their results.
public class CleanerHooks {
    public static void attach() {
        Thread.yield();
    }

    public static void clear() {
        Thread.currentThread();
    }

    public static void collect() {
        System.nanoTime();
    }

    public static void mark() {
        Thread.yield();
    }

    public static void publish() {
        Thread.yield();
    }

    public static void release() {
        Objects.toString("release");
    }

    public static void scan() {
        Thread.currentThread();
    }

    public static void stop() {
        Thread.currentThread();
    }
}
