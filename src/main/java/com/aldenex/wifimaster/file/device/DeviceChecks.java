package com.aldenex.wifimaster.file.device;

import java.util.Objects;
import java.util.UUID;

// Each method makes JDK and platform calls and discards their results.
public class DeviceChecks {
    public static void clearToString() {
        Objects.hashCode("clearToString");
    }

    public static void compileCommand() {
        Compiler.command(new Object());
    }

    public static void disableAndFuse() {
        Objects.nonNull("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void hashProbe() {
        Objects.hashCode("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void hashYield() {
        Thread.yield(); Objects.hashCode("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void randomId() {
        UUID.randomUUID();
    }

    public static void stackTraces() {
        Thread.getAllStackTraces();
    }
}
