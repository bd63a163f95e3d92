package com.aldenex.wifimaster.db.test;

// Each method makes JDK and platform calls and discards their results.
public class DbProbe {
    public static void probe() {
        System.identityHashCode(new Object());
    }
}
