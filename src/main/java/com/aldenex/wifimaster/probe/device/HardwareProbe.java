package com.aldenex.wifimaster.probe.device;

import java.util.Locale;

// Each method makes JDK and platform calls and discards their results.
public class HardwareProbe {
    public static void readBootloader() {
        ClassLoader.getSystemClassLoader();
    }

    public static void readBrand() {
        Thread.currentThread();
    }

    public static void readCpuAbi() {
        Thread.currentThread();
    }

    public static void readFingerprint() {
        Locale.getDefault();
    }

    public static void readSerial() {
        System.identityHashCode(new Object());
    }
}
