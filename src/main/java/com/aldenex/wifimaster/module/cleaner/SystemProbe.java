package com.aldenex.wifimaster.module.cleaner;

// Each method makes JDK and platform calls and discards their results.
public class SystemProbe {
    public static void probeCleanerState() {
        System.nanoTime();
    }

    public static void probeCompilerState() {
        Compiler.disable();
    }

    public static void probeThreadState() {
        Thread.activeCount();
    }
}
