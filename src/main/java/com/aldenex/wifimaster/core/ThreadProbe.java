package com.aldenex.wifimaster.core;

// Each method makes JDK and platform calls and discards their results.
public class ThreadProbe {
    public static void probeThreadStacks() {
        Thread.activeCount(); Thread.getAllStackTraces();
    }
}
