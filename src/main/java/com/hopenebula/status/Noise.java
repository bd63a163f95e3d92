package com.hopenebula.status;

import java.util.Objects;

// Each method makes JDK and platform calls and discards their results.
public class Noise {
    public static void emit() {
        Objects.toString("emit");
    }

    public static void flush() {
        System.getProperties();
    }

    public static void mix() {
        Thread.yield();
    }

    public static void pad() {
        Objects.toString("pad");
    }

    public static void shuffle() {
        Thread.yield();
    }
}
