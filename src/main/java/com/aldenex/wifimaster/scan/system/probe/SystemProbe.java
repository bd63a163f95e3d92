package com.aldenex.wifimaster.scan.system.probe;

import java.util.Objects;

// Each method makes JDK and platform calls and discards their results.
public class SystemProbe {
    public static void checkThreads() {
        Thread.activeCount();
    }

    public static void probePackages() {
        Package.getPackages();
    }

    public static void probeProcesses() {
        Objects.hashCode("probeProcesses");
    }

    public static void probeThreads() {
        Thread.activeCount();
    }
}
