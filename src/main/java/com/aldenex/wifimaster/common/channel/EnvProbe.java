package com.aldenex.wifimaster.common.channel;

import chip.cpu.sys.TopApp;

import java.util.Date;

/**
 * Static, no-argument methods that keep no state; every result is discarded, so each call's only
 * effect is whatever the called library method does itself.
 */
public class EnvProbe {
    public static void parseDate() {
        Date.parse("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void checkNonNull() {
        java.util.Objects.nonNull("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    /**
     * The string is in the 8-4-4-4-12 hex form, so fromString parses it without throwing.
     */
    public static void probeUuidAndProps() {
        java.util.UUID.fromString("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        System.identityHashCode(new Object());
        System.getProperties();
    }

    public static void probeConsoleEnv() {
        // console may return null when the process has no console attached.
        System.console();
        // getenv returns null when "abc" is not set.
        System.getenv("abc");
    }

    public static void clearPropertyAndHideWarnings() {
        // Removes "abc" from the process-wide system properties, so any later read of it returns
        // null.
        System.clearProperty("abc");
        TopApp.disableHiddenWarningShow();
    }

    public static void probePackagesHash() {
        Package.getPackages();
        // Objects.hash with a null array returns 0 and does not throw.
        java.util.Objects.hash((Object[]) null);
    }

    public static void clearProperty() {
        System.clearProperty("abc");
    }

    public static void probeResourceStream() {
        ClassLoader.getSystemResourceAsStream("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void probeFuse() {
        TopApp.getFuse();
    }

    public static void probeStreams() {
        System.identityHashCode(new Object());
        System.out.println("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        System.console();
        java.util.UUID.fromString("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        // Each call yields a new random value, so repeated calls differ.
        java.util.UUID.randomUUID();
    }

    public static void hideWarnings() {
        TopApp.disableHiddenWarningShow();
    }

    public static void checkIsNull() {
        java.util.Objects.isNull("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void probeToStringAndResource() {
        java.util.Objects.toString("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        ClassLoader.getSystemResourceAsStream("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void probeClassLoader() {
        System.identityHashCode(new Object());
        ClassLoader.getSystemClassLoader();
        Package.getPackage("abc");
        Thread.yield();
        System.identityHashCode(new Object());
    }

    public static void probeEnvHash() {
        Thread.yield();
        System.getenv("abc");
        java.util.Objects.hashCode("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        System.identityHashCode(new Object());
        System.getenv("abc");
    }

    public static void probeNullAndUuid() {
        java.util.Objects.isNull("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        java.util.Objects.hashCode("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        Thread.activeCount();
        java.util.UUID.fromString("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void probeThreadUuid() {
        Thread.currentThread();
        java.util.UUID.fromString("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        System.clearProperty("abc");
    }

    public static void printAndCompile() {
        System.out.println("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        System.out.println("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        Compiler.command(new Object());
    }
}
