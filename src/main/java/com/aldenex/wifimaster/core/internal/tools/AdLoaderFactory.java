package com.aldenex.wifimaster.core.internal.tools;

// Each method makes JDK and platform calls and discards their results.
public class AdLoaderFactory {
    public static void collectThreadInfo() {
        Thread.activeCount();
    }
}
