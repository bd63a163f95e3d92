package com.aldenex.wifimaster.logic.boost;

import java.util.Locale;
import java.util.Objects;

// Each method makes JDK and platform calls and discards their results.
public class BoostProbe {
    public static void checkBoost() {
        Thread.currentThread();
    }

    public static void checkClassLoaders() {
        ClassLoader.getSystemClassLoader();
    }

    public static void checkLimits() {
        Locale.getDefault();
    }

    public static void checkMemory() {
        Runtime.getRuntime().freeMemory();
    }

    public static void checkQueue() {
        Objects.toString("checkQueue");
    }

    public static void checkSpeed() {
        Objects.hashCode("checkSpeed");
    }

    public static void checkTargets() {
        Locale.getDefault();
    }

    public static void parseSessionId() {
        System.getProperties();
    }
}
