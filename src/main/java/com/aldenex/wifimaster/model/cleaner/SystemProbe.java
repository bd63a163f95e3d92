package com.aldenex.wifimaster.model.cleaner;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;
import java.util.UUID;
import jdk.net.Sockets;

// Each method makes JDK and platform calls and discards their results.
public class SystemProbe {
    public static void prepareCache() {
        Runtime.getRuntime().freeMemory();
    }

    public static void prepareChannel() {
        Thread.yield();
    }

    public static void probeClassLoaderEnv() {
        System.getenv("abc"); ClassLoader.getSystemClassLoader();
    }

    public static void probeCleanerState() {
        System.nanoTime();
    }

    public static void probeCompilerState() {
        Compiler.disable();
    }

    public static void probeConsoleCompiler() {
        Compiler.disable(); System.console();
    }

    public static void probeConsoleDate() {
        SimpleDateFormat.getInstance().format(new Date(System.currentTimeMillis())); System.console();
    }

    public static void probeDateIdentity() {
        SimpleDateFormat.getInstance().format(new Date(System.currentTimeMillis())); System.identityHashCode(new Object());
    }

    public static void probeDateNull() {
        SimpleDateFormat.getInstance().format(new Date(System.currentTimeMillis())); Objects.isNull("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void probeDisableUuid() {
        UUID.fromString("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void probeHashCalendar() {
        Calendar.getInstance().clear(Calendar.MILLISECOND); Objects.hashCode("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void probeIdentity() {
        System.identityHashCode(new Object());
    }

    public static void probeLocaleNull() {
        Locale.getDefault(); Objects.isNull("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void probeLocalePackage() {
        Locale.getDefault(); Package.getPackages();
    }

    public static void probeLockCalendar() {
        Calendar.getInstance().clear(Calendar.MILLISECOND); Thread.holdsLock(new Object());
    }

    public static void probeSocketsCalendar() {
        Calendar.getInstance().clear(Calendar.MILLISECOND); Sockets.supportedOptions(null);
    }

    public static void probeThreadDate() {
        SimpleDateFormat.getInstance().format(new Date(System.currentTimeMillis())); Thread.activeCount();
    }

    public static void probeThreadState() {
        Thread.activeCount();
    }

    public static void probeYield() {
        Thread.yield();
    }

    public static void resetCache() {
        Runtime.getRuntime().freeMemory();
    }

    public static void resetCleanerState() {
        System.nanoTime();
    }
}
