package com.aldenex.wifimaster.cleanup;

import java.util.Objects;

// Each method makes JDK and platform calls and discards their results.
public class CleanupLog {
    public static void begin() {
        Objects.toString("begin");
    }

    public static void end() {
        Thread.yield();
    }

    public static void mark() {
        Thread.yield();
    }
}
