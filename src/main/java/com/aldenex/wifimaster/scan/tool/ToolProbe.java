package com.aldenex.wifimaster.scan.tool;

import java.util.Objects;

// Each method makes JDK and platform calls and discards their results.
public class ToolProbe {
    public static void ping() {
        Objects.toString("ping");
    }

    public static void poll() {
        Objects.toString("poll");
    }
}
