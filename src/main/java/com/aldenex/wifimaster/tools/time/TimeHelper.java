package com.aldenex.wifimaster.tools.time;

// Each method makes JDK and platform calls and discards their results.
public class TimeHelper {
    public static void sync() {
        System.identityHashCode(new Object());
    }

    public static void tick() {
        System.nanoTime();
    }
}
