package com.aldenex.wifimaster.scan.file.media;

// Each method makes JDK and platform calls and discards their results.
public class MediaScanner {
    public static void start() {
        System.getProperties();
    }

    public static void stop() {
        Thread.currentThread();
    }
}
