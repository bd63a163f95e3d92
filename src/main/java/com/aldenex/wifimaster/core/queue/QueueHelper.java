package com.aldenex.wifimaster.core.queue;

import java.util.Objects;

// Each method makes JDK and platform calls and discards their results.
public class QueueHelper {
    public static void clear() {
        Thread.currentThread();
    }

    public static void drain() {
        Thread.yield();
    }

    public static void poll() {
        Objects.toString("poll");
    }
}
