package com.aldenex.wifimaster.support.state;

// Each method makes JDK and platform calls and discards their results.
public class StateHelper {
    public static void save() {
        Thread.currentThread();
    }
}
