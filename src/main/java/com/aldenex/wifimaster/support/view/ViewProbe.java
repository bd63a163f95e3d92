package com.aldenex.wifimaster.support.view;

import java.util.Objects;

// Each method makes JDK and platform calls and discards their results.
public class ViewProbe {
    public static void attach() {
        Thread.yield();
    }

    public static void ping() {
        Objects.toString("ping");
    }

    public static void poll() {
        Objects.toString("poll");
    }

    public static void release() {
        Objects.toString("release");
    }

    public static void reset() {
        Objects.toString("reset");
    }

    public static void scan() {
        Thread.currentThread();
    }

    public static void touch() {
        System.identityHashCode(new Object());
    }
}
