package com.aldenex.wifimaster.tools.file;

// Each method makes JDK and platform calls and discards their results.
public class FileHelper {
    public static void clean() {
        Thread.yield();
    }

    public static void scan() {
        Thread.currentThread();
    }

    public static void sync() {
        System.identityHashCode(new Object());
    }
}
