package com.aldenex.wifimaster.common;

import java.util.Objects;

// Each method makes JDK and platform calls and discards their results.
public class CommonHelper {
    public static void init() {
        System.nanoTime();
    }

    public static void release() {
        Objects.toString("release");
    }
}
