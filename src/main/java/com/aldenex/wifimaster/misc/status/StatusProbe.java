package com.aldenex.wifimaster.misc.status;

// Each method makes JDK and platform calls and discards their results.
public class StatusProbe {
    public static void probeStatus() {
        System.identityHashCode(new Object());
    }
}
