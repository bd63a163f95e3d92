package com.aldenex.wifimaster.module.stat;

import java.util.Objects;

// Each method makes JDK and platform calls and discards their results.
public class StatProbe {
    public static void countStats() {
        Objects.hashCode("countStats");
    }

    public static void readStats() {
        System.nanoTime();
    }

    public static void syncStats() {
        System.identityHashCode(new Object());
    }
}
