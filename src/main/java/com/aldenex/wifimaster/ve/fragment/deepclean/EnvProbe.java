package com.aldenex.wifimaster.ve.fragment.deepclean;

import java.util.Objects;
import java.util.UUID;

/**
 * Environment inspection probes.
 */
public class EnvProbe {

    /**
     * Every method here discards what its calls return. The outside effects are the line printed
     * here and the property removed in clearTestProperty.
     */
    public static void printRandomUuid() {
        System.console();
        System.out.println("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        UUID.randomUUID();
        Thread.getAllStackTraces();
    }

    public static void clearTestProperty() {
        System.clearProperty("abc");
    }

    public static void checkConsole() {
        System.console();
    }

    public static void dumpThreadStacks() {
        Thread.getAllStackTraces();
        Compiler.command(new Object());
    }

    public static void currentThreadInfo() {
        Thread.currentThread();
        Thread.getAllStackTraces();
    }

    public static void checkSystemResource() {
        Objects.hashCode("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        ClassLoader.getSystemResource("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        Compiler.command(new Object());
    }
}
