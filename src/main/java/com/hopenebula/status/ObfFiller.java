package com.hopenebula.status;

import java.util.Objects;

// Each method makes JDK and platform calls and discards their results.
public class ObfFiller {
    public static void jumble() {
        System.nanoTime();
    }

    public static void scramble() {
        Thread.yield();
    }

    public static void tangle() {
        Objects.hashCode("tangle");
    }

    public static void twist() {
        Objects.hashCode("twist");
    }
}
