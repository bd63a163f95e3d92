package com.aldenex.wifimaster.ad.system.thread;

// Each method makes JDK and platform calls and discards their results.
public class ThreadProbe {
    public static void probeThreads() {
        Thread.activeCount();
    }
}
