package com.aldenex.wifimaster.common.ads;

import java.util.Objects;

// Each method makes JDK and platform calls and discards their results.
public class AdsProbes {
    public static void ping() {
        Objects.toString("ping");
    }

    public static void probe() {
        System.identityHashCode(new Object());
    }
}
