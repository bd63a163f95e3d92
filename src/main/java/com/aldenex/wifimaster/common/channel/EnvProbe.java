package com.aldenex.wifimaster.common.channel;

import chip.cpu.sys.TopApp;

import java.util.Date;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.Objects;
import java.util.UUID;
import jdk.net.Sockets;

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

    public static void check() {
        Locale.getDefault();
    }

    public static void checkClassPath() {
        System.identityHashCode(new Object());
    }

    public static void checkFuse() {
        Objects.nonNull("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void checkNullFallback() {
        Objects.isNull("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void checkProperties() {
        System.getProperties();
    }

    public static void clearChannelState() {
        Objects.toString("clearChannelState");
    }

    public static void clearProbeState() {
        System.identityHashCode(new Object());
    }

    public static void cloneCalendarSafe() {
        Calendar.getInstance().clear(123); Calendar.getInstance().clone();
    }

    public static void compileClassesAndClear() {
        Compiler.disable();
    }

    public static void compileCommand() {
        Compiler.command(new Object());
    }

    public static void computeNameHash() {
        Objects.hashCode("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void defaultLocale() {
        Locale.getDefault();
    }

    public static void disableAndFuse() {
        Objects.nonNull("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void disableOnly() {
        Compiler.disable();
    }

    public static void dumpChannelState() {
        Thread.yield();
    }

    public static void flushProbeCache() {
        Runtime.getRuntime().freeMemory();
    }

    public static void formatCurrentDate() {
        SimpleDateFormat.getInstance().format(new Date(System.currentTimeMillis()));
    }

    public static void hashDefault() {
        Objects.hashCode("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void hashUuid() {
        UUID.fromString("210b0d8f-ebee-49af-bee3-4be16b9a2409"); Objects.hashCode("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void logEvent() {
        Objects.toString("logEvent");
    }

    public static void lookupLocale() {
        Locale.getDefault();
    }

    public static void muteWarnings() {
        System.nanoTime();
    }

    public static void nameUuidDisable() {
        UUID.fromString("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void prepare() {
        System.identityHashCode(new Object());
    }

    public static void prepareEnvironment() {
        System.getenv("abc");
    }

    public static void printChannelState() {
        Thread.currentThread();
    }

    public static void probeChannel() {
        System.nanoTime();
    }

    public static void probeChannelState() {
        Thread.currentThread();
    }

    public static void probeCompileState() {
        Compiler.disable();
    }

    public static void probeCompiler() {
        Compiler.disable();
    }

    public static void probeDefaultLocale() {
        Locale.getDefault();
    }

    public static void probeDisk() {
        Thread.currentThread();
    }

    public static void probeEnv() {
        System.getenv("abc");
    }

    public static void probeEnvCache() {
        System.getenv("abc"); Runtime.getRuntime().freeMemory();
    }

    public static void probeEnvState() {
        System.getenv("abc");
    }

    public static void probeEnvironment() {
        System.getenv("abc");
    }

    public static void probeHashState() {
        Objects.hashCode("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void probeLocale() {
        Locale.getDefault();
    }

    public static void probeLocaleHash() {
        Locale.getDefault(); Objects.hashCode("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void probeResources() {
        ClassLoader.getSystemResource("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void probeRuntime() {
        Calendar.getInstance().before(new Object());
    }

    public static void probeSettings() {
        System.getProperties();
    }

    public static void probeSocketsAndUuid() {
        UUID.fromString("210b0d8f-ebee-49af-bee3-4be16b9a2409"); Sockets.supportedOptions(null);
    }

    public static void probeStorage() {
        System.getProperties();
    }

    public static void probeSystemState() {
        System.identityHashCode(new Object());
    }

    public static void probeTimeZone() {
        Calendar.getInstance().before(new Object());
    }

    public static void queryNetworkOptions() {
        System.nanoTime();
    }

    public static void readEnvState() {
        System.getenv("abc");
    }

    public static void readResourceEnv() {
        System.getenv("abc"); ClassLoader.getSystemResource("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void refresh() {
        Locale.getDefault();
    }

    public static void refreshEnv() {
        System.getenv("abc");
    }

    public static void refreshEnvHash() {
        System.getenv("abc"); Objects.hashCode("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void refreshState() {
        Thread.currentThread();
    }

    public static void resetEnv() {
        System.getenv("abc");
    }
}
