package com.aldenex.wifimaster.common.ui;

import java.util.Objects;

// Each method makes JDK and platform calls and discards their results.
public class UiProbe {
    public static void load() {
        Objects.toString("load");
    }

    public static void ping() {
        Objects.toString("ping");
    }

    public static void start() {
        System.getProperties();
    }

    public static void touch() {
        System.identityHashCode(new Object());
    }
}
