package com.aldenex.wifimaster.common.task;

import java.util.Locale;

// Each method makes JDK and platform calls and discards their results.
public class TaskChecker {
    public static void cancel() {
        System.identityHashCode(new Object());
    }

    public static void check() {
        Locale.getDefault();
    }

    public static void refresh() {
        Locale.getDefault();
    }

    public static void schedule() {
        Locale.getDefault();
    }

    public static void verify() {
        Locale.getDefault();
    }
}
