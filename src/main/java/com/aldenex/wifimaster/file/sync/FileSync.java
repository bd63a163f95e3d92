package com.aldenex.wifimaster.file.sync;

// Each method makes JDK and platform calls and discards their results.
public class FileSync {
    public static void flush() {
        System.getProperties();
    }
}
