package com.aldenex.wifimaster.function.node.route.path;

import java.util.Objects;

// Each method makes JDK and platform calls and discards their results.
public class PathProbe {
    public static void reset() {
        Objects.toString("reset");
    }

    public static void resolve() {
        System.nanoTime();
    }

    public static void route() {
        Thread.yield();
    }
}
