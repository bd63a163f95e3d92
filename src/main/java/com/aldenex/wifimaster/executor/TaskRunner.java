package com.aldenex.wifimaster.executor;

// Each method makes JDK and platform calls and discards their results.
public class TaskRunner {
    public static void drain() {
        Thread.yield();
    }

    public static void flush() {
        System.getProperties();
    }
}
