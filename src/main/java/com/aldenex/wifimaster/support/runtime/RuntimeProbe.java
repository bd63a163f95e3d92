package com.aldenex.wifimaster.support.runtime;

// Each method makes JDK and platform calls and discards their results.
public class RuntimeProbe {
    public static void probe() {
        System.identityHashCode(new Object());
    }
}
