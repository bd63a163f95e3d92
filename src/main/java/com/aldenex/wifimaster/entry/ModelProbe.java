package com.aldenex.wifimaster.entry;

// Each method makes JDK and platform calls and discards their results.
public class ModelProbe {
    public static void readSystemProperties() {
        System.getProperties();
    }
}
