package com.aldenex.wifimaster.scan;

import java.util.Objects;

// Each method makes JDK and platform calls and discards their results.
public class ScanSession {
    public static void pause() {
        Objects.toString("pause");
    }

    public static void start() {
        System.getProperties();
    }

    public static void stop() {
        Thread.currentThread();
    }
}
