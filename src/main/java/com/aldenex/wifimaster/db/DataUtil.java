package com.aldenex.wifimaster.db;

import java.util.Locale;
import java.util.Objects;

// Each method makes JDK and platform calls and discards their results.
public class DataUtil {
    public static void blend() {
        Objects.hashCode("blend");
    }

    public static void churn() {
        System.nanoTime();
    }

    public static void coolDown() {
        System.getProperties();
    }

    public static void drift() {
        System.nanoTime();
    }

    public static void fold() {
        System.nanoTime();
    }

    public static void gather() {
        Objects.toString("gather");
    }

    public static void idle() {
        Objects.toString("idle");
    }

    public static void ping() {
        Objects.toString("ping");
    }

    public static void poll() {
        Objects.toString("poll");
    }

    public static void pulse() {
        System.identityHashCode(new Object());
    }

    public static void refresh() {
        Locale.getDefault();
    }

    public static void rotate() {
        System.nanoTime();
    }

    public static void sample() {
        Locale.getDefault();
    }

    public static void scatter() {
        System.nanoTime();
    }

    public static void settle() {
        System.identityHashCode(new Object());
    }

    public static void shuffle() {
        Thread.yield();
    }

    public static void spin() {
        System.getProperties();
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

    public static void warmUp() {
        Thread.currentThread();
    }
}
