package com.aldenex.wifimaster.core.info;

// Each method makes JDK and platform calls and discards their results.
public class InfoHooks {
    public static void afterNameShown() {
        System.getProperties();
    }

    public static void onNameShown() {
        Thread.yield();
    }
}
