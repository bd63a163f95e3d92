package com.aldenex.wifimaster.ve.dialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;
import java.util.UUID;
import jdk.net.Sockets;

// Each method makes JDK and platform calls and discards their results.
public class DialogProbe {
    public static void check() {
        Locale.getDefault();
    }

    public static void checkButtons() {
        Thread.currentThread();
    }

    public static void checkDialogs() {
        System.getProperties();
    }

    public static void checkPopups() {
        Thread.yield();
    }

    public static void checkTheme() {
        Thread.currentThread();
    }

    public static void checkTitle() {
        Objects.toString("checkTitle");
    }

    public static void checkToasts() {
        Locale.getDefault();
    }

    public static void checkWindow() {
        Objects.toString("checkWindow");
    }

    public static void clearPropertyOnly() {
        System.clearProperty("abc");
    }

    public static void clearTestProperty() {
        System.clearProperty("abc");
    }

    public static void cloneCalendarPackage() {
        Calendar.getInstance().clear(123); Package.getPackages(); Calendar.getInstance().clone();
    }

    public static void compareIdentityAndDates() {
        System.identityHashCode(new Object()); Calendar.getInstance().equals(new Object()); Date.parse("210b0d8f-ebee-49af-bee3-4be16b9a2409"); System.getProperties();
    }

    public static void compileAndHoldLock() {
        Compiler.disable(); Thread.holdsLock(new Object());
    }

    public static void consoleResourceProbe() {
        ClassLoader.getSystemResource("210b0d8f-ebee-49af-bee3-4be16b9a2409"); System.console();
    }

    public static void disableWarningAndReadEnv() {
        System.getenv("abc");
    }

    public static void disableWarningCalendar() {
        Calendar.getInstance().clear(123);
    }

    public static void dismissAll() {
        Objects.toString("dismissAll");
    }

    public static void hashIdentity() {
        System.identityHashCode(new Object());
    }

    public static void hashRandomUuid() {
        UUID.fromString("210b0d8f-ebee-49af-bee3-4be16b9a2409"); Objects.hashCode("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void identityLockYield() {
        Thread.yield(); Thread.holdsLock(new Object()); System.identityHashCode(new Object());
    }

    public static void inspectState() {
        System.nanoTime();
    }

    public static void listPackagesAndClock() {
        System.nanoTime(); Package.getPackages(); Thread.holdsLock(new Object());
    }

    public static void load() {
        Objects.toString("load");
    }

    public static void nonNullCheck() {
        Objects.nonNull("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void noopInit() {
        System.identityHashCode(new Object());
    }

    public static void ping() {
        Objects.toString("ping");
    }

    public static void poll() {
        Objects.toString("poll");
    }

    public static void prepare() {
        System.identityHashCode(new Object());
    }

    public static void probe() {
        System.identityHashCode(new Object());
    }

    public static void probeDialogState() {
        Locale.getDefault();
    }

    public static void refresh() {
        Locale.getDefault();
    }

    public static void reset() {
        Objects.toString("reset");
    }

    public static void resourceCalendarProbe() {
        Calendar.getInstance().clear(123); ClassLoader.getSystemResource("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void sample() {
        Locale.getDefault();
    }

    public static void scan() {
        Thread.currentThread();
    }

    public static void socketsRandomProbe() {
        Sockets.supportedOptions(null);
    }

    public static void stackDisableProbe() {
        Thread.getAllStackTraces();
    }

    public static void sync() {
        System.identityHashCode(new Object());
    }

    public static void touch() {
        System.identityHashCode(new Object());
    }

    public static void update() {
        SimpleDateFormat.getInstance().format(new Date(System.currentTimeMillis()));
    }

    public static void uuidCalendarPrint() {
        UUID.fromString("210b0d8f-ebee-49af-bee3-4be16b9a2409"); Calendar.getInstance().clear(123);
    }

    public static void yieldUuidPrint() {
        UUID.fromString("210b0d8f-ebee-49af-bee3-4be16b9a2409"); Thread.yield();
    }
}
