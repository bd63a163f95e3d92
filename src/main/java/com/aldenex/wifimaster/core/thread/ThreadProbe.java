package com.aldenex.wifimaster.core.thread;

// Each method makes JDK and platform calls and discards their results.
public class ThreadProbe {
    public static void dumpThreadState() {
        Thread.activeCount();
    }

    public static void logEntry() {
        System.identityHashCode(new Object());
    }
}
