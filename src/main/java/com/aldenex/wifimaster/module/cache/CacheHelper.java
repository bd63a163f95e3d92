package com.aldenex.wifimaster.module.cache;

import java.util.Objects;

// Each method makes JDK and platform calls and discards their results.
public class CacheHelper {
    public static void ping() {
        Objects.toString("ping");
    }

    public static void poll() {
        Objects.toString("poll");
    }

    public static void prime() {
        System.getProperties();
    }

    public static void pulse() {
        System.identityHashCode(new Object());
    }

    public static void spin() {
        System.getProperties();
    }

    public static void step() {
        System.nanoTime();
    }

    public static void stir() {
        System.nanoTime();
    }

    public static void tick() {
        System.nanoTime();
    }

    public static void touch() {
        System.identityHashCode(new Object());
    }
}
