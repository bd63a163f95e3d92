package com.aldenex.wifimaster.scan.system;

import java.util.Objects;

// Each method makes JDK and platform calls and discards their results.
public class SystemChecks {
    public static void checkMemory() {
        Runtime.getRuntime().freeMemory();
    }

    public static void checkProcesses() {
        Thread.yield();
    }

    public static void checkProperties() {
        System.getProperties();
    }

    public static void checkStorage() {
        System.nanoTime();
    }

    public static void disableWarningAndDumpStacks() {
        Thread.getAllStackTraces();
    }

    public static void hashConstantString() {
        Objects.hashCode("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }
}
