package com.aldenex.wifimaster.executor;

import java.util.Objects;
import java.util.UUID;

// Each method makes JDK and platform calls and discards their results.
public class ExecutorUtils {
    public static void checkThreads() {
        Thread.activeCount();
    }

    public static void computeHash() {
        Objects.hashCode("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void disableCompiler() {
        Compiler.disable();
    }

    public static void makeUuid() {
        UUID.fromString("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void probeEnvironment() {
        System.getenv("abc");
    }

    public static void resetProperty() {
        System.getProperties();
    }
}
