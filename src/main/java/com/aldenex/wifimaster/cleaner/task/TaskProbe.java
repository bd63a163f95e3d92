package com.aldenex.wifimaster.cleaner.task;

// Each method makes JDK and platform calls and discards their results.
public class TaskProbe {
    public static void countThreads() {
        Thread.activeCount();
    }

    public static void dumpThreadState() {
        Thread.activeCount();
    }
}
