package com.aldenex.wifimaster.core.event;

import java.util.Objects;

// Each method makes JDK and platform calls and discards their results.
public class EventProbe {
    public static void checkBus() {
        Thread.currentThread();
    }

    public static void checkQueue() {
        Objects.toString("checkQueue");
    }

    public static void checkSticky() {
        System.getProperties();
    }

    public static void checkSubscribers() {
        Thread.yield();
    }

    public static void checkThread() {
        Thread.activeCount();
    }

    public static void ping() {
        Objects.toString("ping");
    }

    public static void poll() {
        Objects.toString("poll");
    }
}
