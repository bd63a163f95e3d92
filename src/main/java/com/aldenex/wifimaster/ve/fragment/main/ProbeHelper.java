package com.aldenex.wifimaster.ve.fragment.main;

import chip.cpu.sys.TopApp;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;
import java.util.UUID;

import jdk.net.Sockets;

/**
 * Every method is static, returns nothing and discards each result. No method reads or writes a
 * field of this class.
 */
public class ProbeHelper {
    public static void formatCurrentTime() {
        UUID.fromString("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        Date.parse("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        SimpleDateFormat.getInstance().format(new Date(System.currentTimeMillis()));
        UUID.fromString("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        SimpleDateFormat.getInstance().format(new Date(System.currentTimeMillis()));
    }

    public static void verifyCalendar() {
        Calendar.getInstance().equals(new Object());
        Objects.isNull("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void disableWarnings() {
        Thread.holdsLock(new Object());
        Compiler.command(new Object());
        TopApp.disableHiddenWarningShow();
    }

    public static void resetCompiler() {
        Calendar.getInstance().clear(123);
        Compiler.disable();
        Compiler.compileClasses("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void inspectRuntime() {
        ClassLoader.getSystemClassLoader();
        TopApp.disableHiddenWarningShow();
        TopApp.getFuse();
        Thread.currentThread();
        Thread.activeCount();
    }

    public static void checkNonNull() {
        Objects.nonNull("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void hashObject() {
        Thread.activeCount();
        Objects.hashCode("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void probeSockets() {
        Sockets.supportedOptions(null);
        ClassLoader.getSystemClassLoader();
        Calendar.getInstance().clone();
    }

    public static void logDateAndWarnings() {
        TopApp.disableHiddenWarningShow();
        SimpleDateFormat.getInstance().format(new Date(System.currentTimeMillis()));
        Objects.hashCode("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void formatDateAndDisable() {
        Thread.holdsLock(new Object());
        Compiler.disable();
        Thread.currentThread();
        Calendar.getInstance().clear(123);
        Compiler.compileClasses("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void generateRandomId() {
        Objects.hashCode("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void captureThread() {
        Date.parse("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        SimpleDateFormat.getInstance().format(new Date(System.currentTimeMillis()));
        TopApp.disableHiddenWarningShow();
    }

    public static void queryResources() {
        Thread.currentThread();
    }

    public static void generateUuid() {
        Calendar.getInstance().before(new Object());
        Objects.toString("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        Compiler.compileClasses("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        ClassLoader.getSystemResourceAsStream("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void inspectPackage() {
        TopApp.disableHiddenWarningShow();
        UUID.randomUUID();
        Compiler.command(new Object());
    }

    public static void checkUuidAndCompile() {
        Package.getPackage("abc");
        UUID.fromString("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        System.identityHashCode(new Object());
        System.clearProperty("abc");
    }

    public static void notifyCalendarLocale() {
        UUID.fromString("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        Objects.nonNull("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        Thread.holdsLock(new Object());
        Compiler.command(new Object());
    }

    public static void yieldAndNotify() {
        Objects.isNull("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        Calendar.getInstance().notifyAll();
        Locale.getDefault();
        Calendar.getInstance().notifyAll();
    }

    public static void hashNullObject() {
        TopApp.getFuse();
        Thread.yield();
        Calendar.getInstance().notifyAll();
        Date.parse("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        Thread.currentThread();
    }

    public static void clearSystemProperty() {
        Objects.hashCode("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        Date.parse("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        UUID.randomUUID();
    }

    public static void loadResourceInfo() {
        TopApp.disableHiddenWarningShow();
        UUID.nameUUIDFromBytes(null);
        Thread.activeCount();
        Calendar.getInstance().equals(new Object());
        System.clearProperty("abc");
    }

    public static void clearCalendar() {
        ClassLoader.getSystemResource("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        Date.parse("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        UUID.fromString("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        Thread.yield();
        Thread.activeCount();
    }

    public static void checkResourceLoader() {
        Calendar.getInstance().clear(123);
    }

    public static void hashResourceStream() {
        ClassLoader.getSystemResource("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        ClassLoader.getSystemClassLoader();
        Calendar.getInstance().equals(new Object());
        Compiler.disable();
    }

    public static void probeResourceStream() {
        ClassLoader.getSystemResourceAsStream("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        Objects.hash(null);
        UUID.randomUUID();
    }
}
