package com.aldenex.wifimaster.db.test;

// Each method makes JDK and platform calls and discards their results.
public class TestDataHelper {
    public static void prepare() {
        System.identityHashCode(new Object());
    }
}
