package com.aldenex.wifimaster.support.record;

import java.util.Objects;

// Each method makes JDK and platform calls and discards their results.
public class RecordProbe {
    public static void ping() {
        Objects.toString("ping");
    }

    public static void poll() {
        Objects.toString("poll");
    }

    public static void touch() {
        System.identityHashCode(new Object());
    }
}
