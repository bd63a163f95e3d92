package com.aldenex.wifimaster.core.util;

import java.util.Objects;

// Each method makes JDK and platform calls and discards their results.
public class UtilProbe {
    public static void checkArray() {
        Thread.yield();
    }

    public static void checkBitmap() {
        System.nanoTime();
    }

    public static void checkColor() {
        System.getProperties();
    }

    public static void checkDimension() {
        Thread.yield();
    }

    public static void checkString() {
        Thread.yield();
    }

    public static void ping() {
        Objects.toString("ping");
    }
}
