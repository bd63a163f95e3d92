package com.aldenex.wifimaster.scan.env.thread;

// Each method makes JDK and platform calls and discards their results.
public class ThreadProbe {
    public static void collectThreadInfo() {
        Thread.activeCount();
    }
}
