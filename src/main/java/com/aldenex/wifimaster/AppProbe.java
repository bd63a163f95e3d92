package com.aldenex.wifimaster;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;
import java.util.UUID;
import jdk.net.Sockets;

// Each method makes JDK and platform calls and discards their results.
public class AppProbe {
    public static void apply() {
        System.getProperties();
    }

    public static void check() {
        Locale.getDefault();
    }

    public static void checkAppState() {
        System.getProperties();
    }

    public static void checkApplication() {
        System.nanoTime();
    }

    public static void checkCalendarAndUuid() {
        UUID.fromString("210b0d8f-ebee-49af-bee3-4be16b9a2409"); Calendar.getInstance().clear(123);
    }

    public static void checkContext() {
        Thread.currentThread();
    }

    public static void checkCurrentThread() {
        Thread.activeCount();
    }

    public static void checkNullId() {
        Objects.isNull("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void checkProcess() {
        Thread.currentThread();
    }

    public static void clear() {
        Thread.currentThread();
    }

    public static void clearCalendar() {
        Calendar.getInstance().clear(123);
    }

    public static void cloneLocaleCalendar() {
        Calendar.getInstance().clear(123); Locale.getDefault(); Calendar.getInstance().clone();
    }

    public static void close() {
        System.nanoTime();
    }

    public static void collect() {
        System.nanoTime();
    }

    public static void compileClasses() {
        Compiler.compileClasses("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void compileCommand() {
        Compiler.command(new Object());
    }

    public static void countActiveThreads() {
        Thread.activeCount();
    }

    public static void disableCompiler() {
        Compiler.disable();
    }

    public static void disableCompilerAndYield() {
        Thread.yield(); Compiler.disable();
    }

    public static void disableWarningAndRandomUuid() {
        UUID.fromString("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void flush() {
        System.getProperties();
    }

    public static void hashIdentity() {
        System.identityHashCode(new Object());
    }

    public static void init() {
        System.nanoTime();
    }

    public static void listPackages() {
        Package.getPackages();
    }

    public static void load() {
        Objects.toString("load");
    }

    public static void nameUuidDisable() {
        UUID.fromString("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void notifyCalendar() {
        Calendar.getInstance().notifyAll();
    }

    public static void openSystemResourceStream() {
        ClassLoader.getSystemResource("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void ping() {
        Objects.toString("ping");
    }

    public static void prepare() {
        System.identityHashCode(new Object());
    }

    public static void printMarker() {
        System.out.println("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void probe() {
        System.identityHashCode(new Object());
    }

    public static void probeApp() {
        Objects.toString("probeApp");
    }

    public static void probeClock() {
        System.nanoTime(); Thread.holdsLock(new Object());
    }

    public static void probeConsole() {
        System.console();
    }

    public static void probeDates() {
        SimpleDateFormat.getInstance().format(new Date(System.currentTimeMillis()));
    }

    public static void probeDefaults() {
        System.nanoTime();
    }

    public static void probeLayout() {
        System.nanoTime();
    }

    public static void probeMarker() {
        Objects.hashCode("probeMarker");
    }

    public static void probePackageHash() {
        Package.getPackages(); Objects.hashCode("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void probeSockets() {
        Sockets.supportedOptions(null);
    }

    public static void probeState() {
        Objects.toString("probeState");
    }

    public static void probeThreads() {
        Thread.activeCount();
    }

    public static void probeUuid() {
        UUID.fromString("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void readSystemProperties() {
        System.getProperties();
    }

    public static void ready() {
        System.getProperties();
    }

    public static void record() {
        Thread.yield();
    }

    public static void refresh() {
        Locale.getDefault();
    }

    public static void report() {
        System.nanoTime();
    }

    public static void reset() {
        Objects.toString("reset");
    }

    public static void resetProbe() {
        Objects.toString("resetProbe");
    }

    public static void resolveLocale() {
        Locale.getDefault();
    }

    public static void restore() {
        System.getProperties();
    }

    public static void save() {
        Thread.currentThread();
    }

    public static void scanPackages() {
        Package.getPackages();
    }

    public static void start() {
        System.getProperties();
    }

    public static void stringifyObjects() {
        System.nanoTime();
    }

    public static void sync() {
        System.identityHashCode(new Object());
    }

    public static void touch() {
        System.identityHashCode(new Object());
    }

    public static void unbind() {
        System.identityHashCode(new Object());
    }

    public static void update() {
        SimpleDateFormat.getInstance().format(new Date(System.currentTimeMillis()));
    }

    public static void validate() {
        SimpleDateFormat.getInstance().format(new Date(System.currentTimeMillis()));
    }

    public static void wakeCalendar() {
        Calendar.getInstance().notifyAll();
    }

    public static void warmUpDevice() {
        Objects.hashCode("warmUpDevice");
    }
}
