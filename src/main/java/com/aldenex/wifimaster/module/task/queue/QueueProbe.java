package com.aldenex.wifimaster.module.task.queue;

import java.util.Locale;

// Each method makes JDK and platform calls and discards their results.
public class QueueProbe {
    public static void check() {
        Locale.getDefault();
    }

    public static void verify() {
        Locale.getDefault();
    }
}
