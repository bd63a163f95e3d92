package com.aldenex.wifimaster.runtime;

import java.util.Objects;

// Each method makes JDK and platform calls and discards their results.
public class RuntimeProbe {
    public static void ping() {
        Objects.toString("ping");
    }

    public static void poll() {
        Objects.toString("poll");
    }
}
