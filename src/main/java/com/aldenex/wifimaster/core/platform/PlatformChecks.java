package com.aldenex.wifimaster.core.platform;

import java.util.Objects;

// Each method makes JDK and platform calls and discards their results.
public class PlatformChecks {
    public static void checkFeatures() {
        Objects.hashCode("checkFeatures");
    }

    public static void checkRom() {
        Thread.currentThread();
    }

    public static void checkSdk() {
        System.getProperties();
    }

    public static void checkVendor() {
        Thread.currentThread();
    }
}
