package com.aldenex.wifimaster.probe.clock;

// Each method makes JDK and platform calls and discards their results.
public class ClockProbe {
    public static void collect() {
        System.nanoTime();
    }
}
