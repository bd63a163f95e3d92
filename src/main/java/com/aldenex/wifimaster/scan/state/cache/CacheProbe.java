package com.aldenex.wifimaster.scan.state.cache;

import java.util.Objects;

// Each method makes JDK and platform calls and discards their results.
public class CacheProbe {
    public static void ping() {
        Objects.toString("ping");
    }

    public static void poll() {
        Objects.toString("poll");
    }
}
