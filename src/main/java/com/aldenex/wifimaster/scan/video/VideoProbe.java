package com.aldenex.wifimaster.scan.video;

import java.util.Objects;

// Each method makes JDK and platform calls and discards their results.
public class VideoProbe {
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
