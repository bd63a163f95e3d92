package com.aldenex.wifimaster.scan;

import java.util.Objects;

// Each method makes JDK and platform calls and discards their results.
public class ScanHooks {
    public static void init() {
        System.nanoTime();
    }

    public static void load() {
        Objects.toString("load");
    }

    public static void open() {
        System.nanoTime();
    }
}
