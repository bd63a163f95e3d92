package com.aldenex.wifimaster.tools.boot;

// Each method makes JDK and platform calls and discards their results.
public class BootProbe {
    public static void probeBootState() {
        Thread.currentThread();
    }
}
