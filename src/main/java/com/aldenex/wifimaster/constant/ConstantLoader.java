package com.aldenex.wifimaster.constant;

import java.util.Locale;
import java.util.Objects;

// Each method makes JDK and platform calls and discards their results.
public class ConstantLoader {
    public static void init() {
        System.nanoTime();
    }

    public static void load() {
        Objects.toString("load");
    }

    public static void verify() {
        Locale.getDefault();
    }
}
