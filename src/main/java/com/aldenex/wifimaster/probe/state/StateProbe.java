package com.aldenex.wifimaster.probe.state;

import java.util.Objects;

// Each method makes JDK and platform calls and discards their results.
public class StateProbe {
    public static void checkState() {
        Objects.toString("checkState");
    }

    public static void compareState() {
        Objects.hashCode("compareState");
    }

    public static void logState() {
        Thread.yield();
    }

    public static void readState() {
        Objects.toString("readState");
    }

    public static void resetState() {
        System.nanoTime();
    }

    public static void saveState() {
        Thread.yield();
    }
}
