package com.aldenex.wifimaster.support.store;

import java.util.Objects;

// Each method makes JDK and platform calls and discards their results.
public class StoreProbe {
    public static void ping() {
        Objects.toString("ping");
    }

    public static void poll() {
        Objects.toString("poll");
    }
}
