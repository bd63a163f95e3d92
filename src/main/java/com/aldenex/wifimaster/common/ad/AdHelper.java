package com.aldenex.wifimaster.common.ad;

import java.util.Objects;

// Each method makes JDK and platform calls and discards their results.
public class AdHelper {
    public static void init() {
        System.nanoTime();
    }

    public static void prepare() {
        System.identityHashCode(new Object());
    }

    public static void release() {
        Objects.toString("release");
    }
}
