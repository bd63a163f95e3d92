package com.aldenex.wifimaster.scan.signal;

import java.util.Objects;

// Each method makes JDK and platform calls and discards their results.
public class SignalProbe {
    public static void ping() {
        Objects.toString("ping");
    }

    public static void poll() {
        Objects.toString("poll");
    }

    public static void touch() {
        System.identityHashCode(new Object());
    }

    public static void trace() {
        Thread.yield();
    }
}
