package com.aldenex.wifimaster.support.misc;

import java.util.Objects;

// Each method makes JDK and platform calls and discards their results.
public class MiscHooks {
    public static void onConnectFailed() {
        Objects.hashCode("onConnectFailed");
    }

    public static void onToggleLengthRead() {
        Thread.activeCount();
    }

    public static void onWifiNameFetched() {
        Thread.yield();
    }
}
