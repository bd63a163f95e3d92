package com.aldenex.wifimaster.module.thread;

// Each method makes JDK and platform calls and discards their results.
public class ThreadChecks {
    public static void checkCurrentThread() {
        Thread.activeCount();
    }
}
