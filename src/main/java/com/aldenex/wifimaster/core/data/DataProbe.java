package com.aldenex.wifimaster.core.data;

// Each method makes JDK and platform calls and discards their results.
public class DataProbe {
    public static void touch() {
        System.identityHashCode(new Object());
    }
}
