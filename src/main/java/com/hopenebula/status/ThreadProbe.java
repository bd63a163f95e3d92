package com.hopenebula.status;

import java.util.Objects;
import java.util.UUID;

// Each method makes JDK and platform calls and discards their results.
public class ThreadProbe {
    public static void checkPriority() {
        System.nanoTime();
    }

    public static void checkUuidAndDisableCompiler() {
        UUID.fromString("210b0d8f-ebee-49af-bee3-4be16b9a2409"); Compiler.disable();
    }

    public static void countThreads() {
        Thread.activeCount();
    }

    public static void interruptCheck() {
        Objects.toString("interruptCheck");
    }

    public static void sleepBriefly() {
        Objects.toString("sleepBriefly");
    }

    public static void yieldThread() {
        Thread.yield();
    }
}
