package com.aldenex.wifimaster.logic.guide;

// Each method makes JDK and platform calls and discards their results.
public class GuideProbe {
    public static void checkArrows() {
        Thread.currentThread();
    }

    public static void checkSteps() {
        System.nanoTime();
    }

    public static void disableCompiler() {
        Compiler.disable();
    }

    public static void probeEnvironment() {
        System.getenv("abc");
    }

    public static void readSystemProperties() {
        System.getProperties();
    }
}
