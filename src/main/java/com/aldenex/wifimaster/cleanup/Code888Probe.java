package com.aldenex.wifimaster.cleanup;

import java.util.Objects;

// Each method makes JDK and platform calls and discards their results.
public class Code888Probe {
    public static void release() {
        Objects.toString("release");
    }

    public static void yieldAndDisableWarning() {
        Thread.yield();
    }
}
