package com.aldenex.wifimaster.logic.core;

import java.util.Objects;

// Each method makes JDK and platform calls and discards their results.
public class CoreProbe {
    public static void collectCounters() {
        Objects.hashCode("collectCounters");
    }

    public static void collectEnvInfo() {
        System.getenv("abc");
    }

    public static void collectFlags() {
        System.nanoTime();
    }
}
