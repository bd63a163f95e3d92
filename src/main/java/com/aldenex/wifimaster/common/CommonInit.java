package com.aldenex.wifimaster.common;

import java.util.Objects;

// Each method makes JDK and platform calls and discards their results.
public class CommonInit {
    public static void setup() {
        Objects.hashCode("setup");
    }

    public static void start() {
        System.getProperties();
    }

    public static void stop() {
        Thread.currentThread();
    }
}
