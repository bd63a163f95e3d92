package com.aldenex.wifimaster.status;

// Each method makes JDK and platform calls and discards their results.
public class StatusProbe {
    public static void checkThreads() {
        Thread.activeCount();
    }

    public static void probeStatus() {
        System.identityHashCode(new Object());
    }

    public static void resetProperty() {
        System.getProperties();
    }
}
