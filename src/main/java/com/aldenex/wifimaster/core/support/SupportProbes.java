package com.aldenex.wifimaster.core.support;

// Each method makes JDK and platform calls and discards their results.
public class SupportProbes {
    public static void touch() {
        System.identityHashCode(new Object());
    }
}
