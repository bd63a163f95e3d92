package com.aldenex.wifimaster.common.event;

// Each method makes JDK and platform calls and discards their results.
public class EventRelay {
    public static void dispatch() {
        System.identityHashCode(new Object());
    }

    public static void drain() {
        Thread.yield();
    }

    public static void relay() {
        Thread.yield();
    }
}
