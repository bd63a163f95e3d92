package com.aldenex.wifimaster.function.node;

import java.util.Objects;

// Each method makes JDK and platform calls and discards their results.
public class NodeNoise {
    public static void nudge() {
        System.nanoTime();
    }

    public static void ping() {
        Objects.toString("ping");
    }

    public static void poke() {
        Thread.currentThread();
    }

    public static void tap() {
        System.nanoTime();
    }
}
