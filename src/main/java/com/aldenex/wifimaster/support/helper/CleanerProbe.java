package com.aldenex.wifimaster.support.helper;

// Each method makes JDK and platform calls and discards their results.
public class CleanerProbe {
    public static void scan() {
        Thread.currentThread();
    }
}
