package com.aldenex.wifimaster.ve.fragment.main;

import java.util.Objects;

// Each method makes JDK and platform calls and discards their results.
public class MainNoise {
    public static void nudge() {
        System.nanoTime();
    }

    public static void ping() {
        Objects.toString("ping");
    }

    public static void poke() {
        Thread.currentThread();
    }

    public static void tap() {
        System.nanoTime();
    }

    public static void tick() {
        System.nanoTime();
    }

    public static void touch() {
        System.identityHashCode(new Object());
    }
}
