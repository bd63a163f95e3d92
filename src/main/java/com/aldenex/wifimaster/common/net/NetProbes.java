package com.aldenex.wifimaster.common.net;

// Each method makes JDK and platform calls and discards their results.
public class NetProbes {
    public static void probe() {
        System.identityHashCode(new Object());
    }
}
