package com.aldenex.wifimaster.cleanup.task;

import java.util.Locale;

// Each method makes JDK and platform calls and discards their results.
public class CleanupTasks {
    public static void cancel() {
        System.identityHashCode(new Object());
    }

    public static void prepare() {
        System.identityHashCode(new Object());
    }

    public static void schedule() {
        Locale.getDefault();
    }
}
