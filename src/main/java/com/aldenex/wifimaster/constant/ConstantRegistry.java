package com.aldenex.wifimaster.constant;

import java.util.Objects;

// Each method makes JDK and platform calls and discards their results.
public class ConstantRegistry {
    public static void init() {
        System.nanoTime();
    }

    public static void reset() {
        Objects.toString("reset");
    }
}
