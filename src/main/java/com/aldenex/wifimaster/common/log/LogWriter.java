package com.aldenex.wifimaster.common.log;

// Each method makes JDK and platform calls and discards their results.
public class LogWriter {
    public static void flush() {
        System.getProperties();
    }

    public static void write() {
        System.getProperties();
    }
}
