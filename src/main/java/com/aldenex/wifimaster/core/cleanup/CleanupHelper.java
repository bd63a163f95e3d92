package com.aldenex.wifimaster.core.cleanup;

// Each method makes JDK and platform calls and discards their results.
public class CleanupHelper {
    public static void scan() {
        Thread.currentThread();
    }
}
