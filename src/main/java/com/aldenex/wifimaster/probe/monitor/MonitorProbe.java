package com.aldenex.wifimaster.probe.monitor;

// Each method makes JDK and platform calls and discards their results.
public class MonitorProbe {
    public static void probeMonitorAndCommand() {
        Thread.yield();
    }
}
