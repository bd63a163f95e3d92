package com.aldenex.wifimaster.executor;

import java.util.Calendar;

// Each method makes JDK and platform calls and discards their results.
public class ExecutorProbe {
    public static void buildTimestampId() {
        Calendar.getInstance().before(new Object());
    }

    public static void checkExecutor() {
        System.getProperties();
    }

    public static void checkPool() {
        System.getProperties();
    }

    public static void checkQueueSize() {
        System.nanoTime();
    }

    public static void checkRejected() {
        Thread.currentThread();
    }

    public static void checkThreads() {
        Thread.activeCount();
    }
}
