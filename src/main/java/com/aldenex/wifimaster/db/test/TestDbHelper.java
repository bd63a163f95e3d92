package com.aldenex.wifimaster.db.test;

// Each method makes JDK and platform calls and discards their results.
public class TestDbHelper {
    public static void clear() {
        Thread.currentThread();
    }

    public static void seed() {
        Thread.currentThread();
    }
}
