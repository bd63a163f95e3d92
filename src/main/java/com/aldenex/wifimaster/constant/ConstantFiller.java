package com.aldenex.wifimaster.constant;

import java.util.Locale;
import java.util.Objects;

// Each method makes JDK and platform calls and discards their results.
public class ConstantFiller {
    public static void cram() {
        System.nanoTime();
    }

    public static void fold() {
        System.nanoTime();
    }

    public static void pack() {
        Locale.getDefault();
    }

    public static void pad() {
        Objects.toString("pad");
    }

    public static void stuff() {
        Thread.currentThread();
    }

    public static void wrap() {
        Objects.toString("wrap");
    }
}
