package com.hopemobi.ak;

// Each method makes JDK and platform calls and discards their results.
public class FillerCode {
    public static void prime() {
        System.getProperties();
    }

    public static void tick() {
        System.nanoTime();
    }

    public static void touch() {
        System.identityHashCode(new Object());
    }

    public static void warmUp() {
        Thread.currentThread();
    }
}
