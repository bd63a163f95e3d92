package com.aldenex.wifimaster.function.node.speed.probe;

import java.util.Objects;

// Each method makes JDK and platform calls and discards their results.
public class NodeProbe {
    public static void measure() {
        Objects.toString("measure");
    }

    public static void prepare() {
        System.identityHashCode(new Object());
    }

    public static void report() {
        System.nanoTime();
    }

    public static void reset() {
        Objects.toString("reset");
    }

    public static void start() {
        System.getProperties();
    }

    public static void stop() {
        Thread.currentThread();
    }
}
