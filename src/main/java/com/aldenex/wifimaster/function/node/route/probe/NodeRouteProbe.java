package com.aldenex.wifimaster.function.node.route.probe;

import java.util.Locale;
import java.util.Objects;

// Each method makes JDK and platform calls and discards their results.
public class NodeRouteProbe {
    public static void check() {
        Locale.getDefault();
    }

    public static void poll() {
        Objects.toString("poll");
    }

    public static void probe() {
        System.identityHashCode(new Object());
    }

    public static void record() {
        Thread.yield();
    }

    public static void refresh() {
        Locale.getDefault();
    }

    public static void reset() {
        Objects.toString("reset");
    }

    public static void sync() {
        System.identityHashCode(new Object());
    }

    public static void touch() {
        System.identityHashCode(new Object());
    }

    public static void verify() {
        Locale.getDefault();
    }
}
