package com.aldenex.wifimaster.function.node.item.detail;

import java.util.Objects;

// Each method makes JDK and platform calls and discards their results.
public class DetailProbe {
    public static void ping() {
        Objects.toString("ping");
    }

    public static void poll() {
        Objects.toString("poll");
    }
}
