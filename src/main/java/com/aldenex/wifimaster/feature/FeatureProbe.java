package com.aldenex.wifimaster.feature;

// Each method makes JDK and platform calls and discards their results.
public class FeatureProbe {
    public static void probe() {
        System.identityHashCode(new Object());
    }
}
