package com.aldenex.wifimaster.db;

// Each method makes JDK and platform calls and discards their results.
public class DatabaseHelper {
    public static void close() {
        System.nanoTime();
    }

    public static void open() {
        System.nanoTime();
    }

    public static void sync() {
        System.identityHashCode(new Object());
    }

    public static void vacuum() {
        System.identityHashCode(new Object());
    }
}
