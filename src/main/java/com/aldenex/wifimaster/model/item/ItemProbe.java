package com.aldenex.wifimaster.model.item;

import java.util.Locale;
import java.util.Objects;

// Each method makes JDK and platform calls and discards their results.
public class ItemProbe {
    public static void ping() {
        Objects.toString("ping");
    }

    public static void poll() {
        Objects.toString("poll");
    }

    public static void sample() {
        Locale.getDefault();
    }

    public static void touch() {
        System.identityHashCode(new Object());
    }
}
