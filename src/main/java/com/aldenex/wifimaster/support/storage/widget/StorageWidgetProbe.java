package com.aldenex.wifimaster.support.storage.widget;

// Each method makes JDK and platform calls and discards their results.
public class StorageWidgetProbe {
    public static void prepare() {
        System.identityHashCode(new Object());
    }
}
