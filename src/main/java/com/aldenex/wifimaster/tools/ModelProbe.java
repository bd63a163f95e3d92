package com.aldenex.wifimaster.tools;

// Each method makes JDK and platform calls and discards their results.
public class ModelProbe {
    public static void probeFields() {
        Thread.currentThread();
    }

    public static void probeModel() {
        System.getProperties();
    }
}
