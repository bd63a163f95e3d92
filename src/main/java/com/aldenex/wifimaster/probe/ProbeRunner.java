package com.aldenex.wifimaster.probe;

import java.util.Objects;

// Each method makes JDK and platform calls and discards their results.
public class ProbeRunner {
    public static void runDeferred() {
        Thread.yield();
    }

    public static void runFull() {
        Objects.hashCode("runFull");
    }

    public static void runIdle() {
        Objects.toString("runIdle");
    }

    public static void runQuick() {
        System.nanoTime();
    }
}
