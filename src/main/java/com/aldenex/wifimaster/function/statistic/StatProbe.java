package com.aldenex.wifimaster.function.statistic;

import java.util.Objects;

// Each method makes JDK and platform calls and discards their results.
public class StatProbe {
    public static void probeChannel() {
        System.nanoTime();
    }

    public static void probeEvents() {
        System.nanoTime();
    }

    public static void probeQueue() {
        Objects.toString("probeQueue");
    }

    public static void probeSession() {
        System.getProperties();
    }

    public static void probeUpload() {
        Thread.yield();
    }

    public static void probeUser() {
        Objects.toString("probeUser");
    }

    public static void probeVersion() {
        Objects.hashCode("probeVersion");
    }
}
