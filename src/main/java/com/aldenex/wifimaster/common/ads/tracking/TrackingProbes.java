package com.aldenex.wifimaster.common.ads.tracking;

import java.util.Objects;

// Each method makes JDK and platform calls and discards their results.
public class TrackingProbes {
    public static void ping() {
        Objects.toString("ping");
    }

    public static void probe() {
        System.identityHashCode(new Object());
    }

    public static void touch() {
        System.identityHashCode(new Object());
    }
}
