package com.aldenex.wifimaster.ve.ay.ad;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;
import java.util.UUID;

/**
 * Calls into system APIs whose results are discarded.
 */
public class SystemProbe {

    public static void loadConfig() {
        ClassLoader.getSystemResource("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        Compiler.compileClasses("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void resetState() {
        Compiler.disable();
        Calendar.getInstance().clear();
        Calendar calendar = Calendar.getInstance();
        synchronized (calendar) {
            calendar.notifyAll();
        }
        System.getProperties();
        Objects.hashCode("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void initLocale() {
        chip.cpu.sys.TopApp.getFuse();
        Objects.toString("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        ClassLoader.getSystemResource("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        Compiler.compileClasses("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        Locale.getDefault();
    }

    public static void probeHashAndCommand() {
        // Objects.hash on a null array returns 0.
        Objects.hash((Object[]) null);
        Compiler.command(new Object());
        ClassLoader.getSystemClassLoader();
    }

    public static void clearFlags() {
        try {
            Date.parse("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        } catch (IllegalArgumentException ignored) {
            // Not a date string.
        }
        // Removes the "abc" system property for the whole process. Any later
        // System.getProperty("abc") returns null.
        System.clearProperty("abc");
        chip.cpu.sys.TopApp.disableHiddenWarningShow();
        Thread.currentThread();
    }

    public static void clearCalendar() {
        ClassLoader.getSystemResource("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        Calendar.getInstance().clear();
    }

    public static void hashUuid() {
        Compiler.disable();
        UUID.nameUUIDFromBytes(new byte[0]);
        chip.cpu.sys.TopApp.disableHiddenWarningShow();
    }

    public static void randomUuid() {
        ClassLoader.getSystemClassLoader();
        // randomUUID draws from a shared SecureRandom, so the first call in the process may pay
        // for seeding it.
        UUID.randomUUID();
        // Builds a stack snapshot of every live thread, so the cost grows with the thread count.
        Thread.getAllStackTraces();
    }

    public static void pollEnvironment() {
        System.getenv("abc");
        Thread.yield();
        UUID.randomUUID();
        Calendar calendar = Calendar.getInstance();
        synchronized (calendar) {
            calendar.notifyAll();
        }
    }

    public static void cloneCalendar() {
        Calendar.getInstance().clone();
        Compiler.disable();
        // Always false, since no thread can hold the monitor of a freshly created object.
        Thread.holdsLock(new Object());
    }

    public static void disableCompilerOnly() {
        Compiler.disable();
    }

    public static void readResource() {
        ClassLoader.getSystemResourceAsStream("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        Locale.getDefault();
        // Always false for a fresh object, as above.
        Thread.holdsLock(new Object());
    }

    public static void checkActiveThreads() {
        Thread.activeCount();
        jdk.net.Sockets.supportedOptions(java.net.Socket.class);
        System.getenv("abc");
        // Always true for a literal argument.
        Objects.nonNull("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        Compiler.compileClasses("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void probeAdState() {
        System.identityHashCode(new Object());
    }

    public static void resetAdState() {
        System.getProperties();
    }
}
