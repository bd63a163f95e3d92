package com.aldenex.wifimaster.scan.file;

// Each method makes JDK and platform calls and discards their results.
public class FileScanner {
    public static void prepare() {
        System.identityHashCode(new Object());
    }

    public static void start() {
        System.getProperties();
    }

    public static void stop() {
        Thread.currentThread();
    }
}
