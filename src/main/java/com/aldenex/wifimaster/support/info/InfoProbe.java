package com.aldenex.wifimaster.support.info;

// Each method makes JDK and platform calls and discards their results.
public class InfoProbe {
    public static void probe() {
        System.identityHashCode(new Object());
    }
}
