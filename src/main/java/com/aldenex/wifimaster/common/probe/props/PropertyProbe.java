package com.aldenex.wifimaster.common.probe.props;

// Each method makes JDK and platform calls and discards their results.
public class PropertyProbe {
    public static void probeThreads() {
        Thread.activeCount();
    }

    public static void readProperties() {
        System.getProperties();
    }
}
