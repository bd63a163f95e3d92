package com.aldenex.wifimaster.core.runtime;

// Each method makes JDK and platform calls and discards their results.
public class RuntimeProbes {
    public static void touchClock() {
        System.nanoTime(); Thread.holdsLock(new Object());
    }

    public static void touchProperties() {
        System.getProperties();
    }
}
