/*
 * Holds static helpers that take no arguments, return nothing and keep no fields. Each makes a
 * fixed set of JDK, Android runtime or TopApp calls and discards every result. Their effects
 * outside the class come only from those calls: reading the console, environment, system
 * properties, packages and class-loader resources, making UUIDs and Calendars, and removing the
 * system property abc. FreeGuideActivity.initData calls hashAndThread when app.Flags.enabled is
 * set.
 */
package com.aldenex.wifimaster.ve.ay;

import chip.cpu.sys.TopApp;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;
import java.util.UUID;

import jdk.net.Sockets;

public class SystemCalls {
    public static void readConsole() {
        System.console();
    }

    /**
     * notifyAll requires the caller to own the monitor, hence the synchronized block; on a
     * Calendar made just here, no thread waits, so it wakes none.
     */
    public static void notifyLockAndClearCalendar() {
        Calendar calendar = Calendar.getInstance();
        synchronized (calendar) {
            calendar.notifyAll();
        }
        // Always false, because no thread can hold the lock of an object created on this line.
        Thread.holdsLock(new Object());
        // Calendar.getInstance returns a new instance on each call, so clear affects only this
        // discarded copy.
        Calendar.getInstance().clear();
    }

    public static void consoleNonNullAndPackages() {
        System.console();
        Objects.nonNull("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        Package.getPackages();
    }

    public static void formatDateAndReadEnv() {
        // Formats the current time with the default locale's short date-time style; the text is
        // dropped.
        SimpleDateFormat.getInstance().format(new Date(System.currentTimeMillis()));
        Objects.toString("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        System.getenv("abc");
        Objects.nonNull("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void threadUuidAndConsoles() {
        Thread.currentThread();
        UUID.nameUUIDFromBytes(new byte[0]);
        // before returns false whenever its argument is not a Calendar, as here.
        Calendar.getInstance().before(new Object());
        System.console();
        System.console();
    }

    public static void checkIsNull() {
        Objects.isNull("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void fuseAndCompareCalendar() {
        TopApp.getFuse();
        Calendar.getInstance().equals(new Object());
    }

    public static void hashAndThread() {
        // A null varargs array reaches Arrays.hashCode(null), which gives 0, so this yields 0
        // without throwing.
        Objects.hash(null);
        Thread.currentThread();
        Calendar.getInstance().equals(new Object());
    }

    public static void disableWarningAndUuid() {
        TopApp.disableHiddenWarningShow();
        UUID.nameUUIDFromBytes(new byte[0]);
    }

    /**
     * The catch keeps an IllegalArgumentException from Date.parse from reaching the caller.
     */
    public static void parseDateAndThread() {
        try {
            Date.parse("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        } catch (IllegalArgumentException ignored) {
        }
        Thread.currentThread();
    }

    public static void compareYieldAndUuid() {
        Calendar.getInstance().before(new Object());
        Thread.yield();
        UUID.nameUUIDFromBytes(new byte[0]);
    }

    public static void disableCompiler() {
        Compiler.disable();
    }

    public static void cloneCalendar() {
        Calendar.getInstance().clone();
    }

    public static void resourceLockAndSockets() {
        ClassLoader.getSystemResource("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        Thread.holdsLock(new Object());
        Calendar calendar = Calendar.getInstance();
        synchronized (calendar) {
            calendar.notifyAll();
        }
        Objects.toString("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        // Returns the set of extended socket options that jdk.net supports for plain Socket; the
        // set is discarded.
        Sockets.supportedOptions(java.net.Socket.class);
    }

    public static void loaderPackagesAndThreadCount() {
        ClassLoader.getSystemClassLoader();
        Objects.hash(null);
        Package.getPackages();
        // Only an estimate of the live threads in the current thread group.
        Thread.activeCount();
    }

    public static void packagesCompileAndResource() {
        Package.getPackages();
        Calendar.getInstance().before(new Object());
        Compiler.compileClasses("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        ClassLoader.getSystemResource("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        Objects.toString("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void nullChecksAndFuse() {
        Objects.isNull("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        Objects.nonNull("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        Calendar calendar = Calendar.getInstance();
        synchronized (calendar) {
            calendar.notifyAll();
        }
        TopApp.getFuse();
        Calendar.getInstance().equals(new Object());
    }

    public static void readEnv() {
        System.getenv("abc");
    }

    public static void resourceAndUuid() {
        ClassLoader.getSystemResource("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        UUID.nameUUIDFromBytes(new byte[0]);
    }

    public static void localeAndNotify() {
        Locale.getDefault();
        Calendar calendar = Calendar.getInstance();
        synchronized (calendar) {
            calendar.notifyAll();
        }
        Objects.toString("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        Locale.getDefault();
    }

    public static void socketsAndUuid() {
        Sockets.supportedOptions(null);
        UUID.nameUUIDFromBytes(null);
    }

    public static void clearPropertiesAndResource() {
        // Removing the same key twice changes nothing the second time; clearProperty then just
        // returns null.
        System.clearProperty("abc");
        System.clearProperty("abc");
        ClassLoader.getSystemResource("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void propertiesEnvAndSockets() {
        System.getProperties();
        System.getenv("abc");
        Sockets.supportedOptions(null);
    }

    public static void findPackage() {
        // Yields null when no package of that name is visible to the caller's class loader.
        Package.getPackage("abc");
    }

    public static void resourceAndNotify() {
        ClassLoader.getSystemResource("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        Calendar calendar = Calendar.getInstance();
        synchronized (calendar) {
            calendar.notifyAll();
        }
    }

    public static void packageUuidAndLock() {
        Package.getPackage("abc");
        // randomUUID draws from SecureRandom, unlike the name-based UUIDs elsewhere in this class.
        UUID.randomUUID();
        Thread.holdsLock(new Object());
    }

    public static void socketsCompileAndLocale() {
        Sockets.supportedOptions(null);
        Compiler.compileClasses("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        Locale.getDefault();
    }

    public static void compareCalendar() {
        Calendar.getInstance().before(new Object());
    }

    public static void propertiesFuseAndLoader() {
        System.getProperties();
        TopApp.getFuse();
        TopApp.getFuse();
        ClassLoader.getSystemClassLoader();
        Objects.isNull("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void localeCommandAndClone() {
        Locale.getDefault();
        Compiler.command(new Object());
        Calendar.getInstance().clone();
        Objects.nonNull("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void clonePackagesAndParse() {
        Calendar.getInstance().clone();
        Package.getPackages();
        try {
            Date.parse("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        } catch (IllegalArgumentException ignored) {
        }
    }

    /**
     * Calendar fields are indexed 0 to 16 (FIELD_COUNT is 17), so clear(123) throws
     * ArrayIndexOutOfBoundsException; the catch absorbs it.
     */
    public static void randomUuidAndClear() {
        UUID.randomUUID();
        try {
            Calendar.getInstance().clear(123);
        } catch (ArrayIndexOutOfBoundsException ignored) {
        }
    }

    public static void findResource() {
        ClassLoader.getSystemResource("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void lookupEnv() {
        System.getenv("abc");
    }

    public static void parseUuid() {
        UUID.fromString("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void hashAndPackages() {
        Objects.hash(null);
        Package.getPackages();
    }

    public static void checkNonNull() {
        Objects.nonNull("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void uuidEnvAndNotify() {
        UUID.nameUUIDFromBytes(new byte[0]);
        System.getenv("abc");
        Calendar calendar = Calendar.getInstance();
        synchronized (calendar) {
            calendar.notifyAll();
        }
    }

    public static void envAndPackages() {
        System.getenv("abc");
        Package.getPackages();
    }

    public static void compileClasses() {
        Compiler.compileClasses("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void lockCompareAndNotify() {
        Thread.holdsLock(new Object());
        Calendar.getInstance().before(new Object());
        Calendar calendar = Calendar.getInstance();
        synchronized (calendar) {
            calendar.notifyAll();
        }
    }

    /**
     * Same out-of-range clear as in randomUuidAndClear, with the exception absorbed by the catch.
     */
    public static void clearCalendarField() {
        try {
            Calendar.getInstance().clear(123);
        } catch (ArrayIndexOutOfBoundsException ignored) {
        }
    }

    public static void clearPropertyAndCalendar() {
        System.clearProperty("abc");
        Calendar.getInstance().clear(123);
        Thread.holdsLock(new Object());
    }

    public static void uuidClearLoaderAndEnv() {
        UUID.nameUUIDFromBytes(null);
        Calendar.getInstance().clear(123);
        ClassLoader.getSystemClassLoader();
        System.getenv("abc");
    }

    public static void isNullAndConsole() {
        Objects.isNull("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        System.console();
    }
}
