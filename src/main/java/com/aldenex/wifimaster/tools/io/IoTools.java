package com.aldenex.wifimaster.tools.io;

// Each method makes JDK and platform calls and discards their results.
public class IoTools {
    public static void flush() {
        System.getProperties();
    }
}
