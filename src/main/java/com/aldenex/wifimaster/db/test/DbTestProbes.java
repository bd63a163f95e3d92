package com.aldenex.wifimaster.db.test;

// Each method makes JDK and platform calls and discards their results.
public class DbTestProbes {
    public static void touchStore() {
        System.nanoTime();
    }
}
