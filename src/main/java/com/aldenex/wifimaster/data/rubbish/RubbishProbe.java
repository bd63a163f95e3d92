package com.aldenex.wifimaster.data.rubbish;

import java.util.Locale;

// Each method makes JDK and platform calls and discards their results.
public class RubbishProbe {
    public static void checkPaths() {
        System.getProperties();
    }

    public static void countFiles() {
        Locale.getDefault();
    }

    public static void loadRules() {
        Thread.yield();
    }

    public static void measureDepth() {
        System.identityHashCode(new Object());
    }

    public static void resetCache() {
        Runtime.getRuntime().freeMemory();
    }

    public static void sampleSizes() {
        Locale.getDefault();
    }

    public static void scanRoots() {
        System.identityHashCode(new Object());
    }

    public static void traceFolders() {
        Locale.getDefault();
    }

    public static void warmUp() {
        Thread.currentThread();
    }
}
