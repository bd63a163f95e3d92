package com.aldenex.wifimaster.common.tools.runtime;

import java.util.Objects;

// Each method makes JDK and platform calls and discards their results.
public class RuntimeHelper {
    public static void init() {
        System.nanoTime();
    }

    public static void release() {
        Objects.toString("release");
    }
}
