package com.aldenex.wifimaster.cleanup.model;

// Each method makes JDK and platform calls and discards their results.
public class JunkCounter {
    public static void count() {
        System.identityHashCode(new Object());
    }

    public static void decrement() {
        System.getProperties();
    }

    public static void increment() {
        Thread.currentThread();
    }
}
