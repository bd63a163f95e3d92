package com.aldenex.wifimaster.core.events;

import java.util.Objects;

// Each method makes JDK and platform calls and discards their results.
public class EventHooks {
    public static void onSelectionMoved() {
        Thread.currentThread();
    }

    public static void onWifiDeserialized() {
        Objects.hashCode("onWifiDeserialized");
    }

    public static void onWifiNameRead() {
        System.identityHashCode(new Object());
    }
}
