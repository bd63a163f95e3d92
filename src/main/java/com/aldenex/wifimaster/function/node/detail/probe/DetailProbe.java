package com.aldenex.wifimaster.function.node.detail.probe;

// Each method makes JDK and platform calls and discards their results.
public class DetailProbe {
    public static void probe() {
        System.identityHashCode(new Object());
    }
}
