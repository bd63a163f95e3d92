package com.aldenex.wifimaster.scan.state;

import java.util.Objects;

// Each method makes JDK and platform calls and discards their results.
public class StateProbe {
    public static void checkNonNull() {
        Objects.nonNull("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void ping() {
        Objects.toString("ping");
    }

    public static void poll() {
        Objects.toString("poll");
    }

    public static void probeClassLoader() {
        ClassLoader.getSystemClassLoader();
    }

    public static void probeEnvHash() {
        System.getenv("abc"); Objects.hashCode("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void probeState() {
        Objects.toString("probeState");
    }

    public static void refreshFeeds() {
        System.identityHashCode(new Object());
    }

    public static void touch() {
        System.identityHashCode(new Object());
    }
}
