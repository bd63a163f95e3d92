package com.aldenex.wifimaster.module.stat.event;

// Each method makes JDK and platform calls and discards their results.
public class EventProbe {
    public static void checkEvent() {
        Thread.yield();
    }

    public static void queueEvent() {
        Thread.currentThread();
    }
}
