package com.aldenex.wifimaster.core.base;

// Each method makes JDK and platform calls and discards their results.
public class BaseHooks {
    public static void onConnectSucceeded() {
        System.getProperties();
    }

    public static void onInitViewsStarted() {
        Thread.currentThread();
    }

    public static void onTextLengthRead() {
        Thread.activeCount();
    }
}
