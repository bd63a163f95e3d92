package com.aldenex.wifimaster.common.system.threads;

// Each method makes JDK and platform calls and discards their results.
public class ThreadProbe {
    public static void probeThreads() {
        Thread.activeCount();
    }
}
