package com.aldenex.wifimaster.cleaner.junk;

import java.util.Objects;

// Each method makes JDK and platform calls and discards their results.
public class SystemProbe {
    public static void poll() {
        Objects.toString("poll");
    }

    public static void touch() {
        System.identityHashCode(new Object());
    }
}
