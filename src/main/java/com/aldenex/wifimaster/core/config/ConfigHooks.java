package com.aldenex.wifimaster.core.config;

// Each method makes JDK and platform calls and discards their results.
public class ConfigHooks {
    public static void onClickRouted() {
        Thread.currentThread();
    }
}
