package com.aldenex.wifimaster.common.system;

// Each method makes JDK and platform calls and discards their results.
public class PropertyProbe {
    public static void readSystemProperties() {
        System.getProperties();
    }
}
