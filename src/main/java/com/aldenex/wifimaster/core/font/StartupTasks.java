package com.aldenex.wifimaster.core.font;

import chip.cpu.sys.TopApp;

import java.util.Calendar;
import java.util.Locale;
import java.util.Objects;
import java.util.UUID;

import jdk.net.Sockets;

/**
 * =========================================
 * USE : 运行时系统接口调用集合
 * =========================================
 */
public class StartupTasks {

    /**
     * None of these methods return or store anything; each call's result is dropped right away.
     */
    public static void warmUpSystem() {
        Package.getPackages();
        System.getProperties();
    }

    public static void clearState() {
        Calendar.getInstance().clear(123);
        Objects.toString("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        System.clearProperty("abc");
        Thread.getAllStackTraces();
        Calendar.getInstance().notifyAll();
    }

    public static void inspectClassLoader() {
        ClassLoader.getSystemResource("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        ClassLoader.getSystemClassLoader();
        // This thread never locks a freshly created Object, so holdsLock here always returns
        // false.
        Thread.holdsLock(new Object());
    }

    public static void countThreads() {
        Thread.activeCount();
        Thread.currentThread();
        Thread.getAllStackTraces();
    }

    public static void sampleRuntime() {
        Locale.getDefault();
        // The null is passed as the whole varargs array, and Objects.hash returns 0 for it.
        Objects.hash(null);
        Compiler.disable();
        System.identityHashCode(new Object());
        // Each call produces a new random UUID, which is discarded.
        UUID.randomUUID();
    }

    public static void checkClassLoaders() {
        Package.getPackages();
        // This is always true, because the argument is a non-null literal.
        Objects.nonNull("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        ClassLoader.getSystemResourceAsStream("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        Calendar.getInstance().clear(123);
    }

    public static void logDiagnostics() {
        System.out.println("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        Compiler.command(new Object());
    }

    public static void parseUuid() {
        // Parsing the same fixed literal gives an equal UUID on every call.
        UUID.fromString("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void checkSockets() {
        ClassLoader.getSystemResource("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        Sockets.supportedOptions(null);
        Calendar.getInstance().notifyAll();
        // This is always false, because the argument is a non-null literal.
        Objects.isNull("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void readLocale() {
        Locale.getDefault();
    }

    public static void disableWarnings() {
        TopApp.disableHiddenWarningShow();
        UUID.nameUUIDFromBytes(null);
    }

    public static void checkCalendar() {
        Calendar.getInstance().clear(123);
        Calendar.getInstance().equals(new Object());
        Compiler.compileClasses("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    /**
     * The body is empty, so calling this has no effect.
     */
    public static void noop() {
    }}
