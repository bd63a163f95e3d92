package com.hopemobi.ak;

import java.net.Socket;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;
import java.util.UUID;
import jdk.net.Sockets;

// Each method makes JDK and platform calls and discards their results.
public class Code888 {
    public static void beacon() {
        System.getProperties();
    }

    public static void check() {
        Locale.getDefault();
    }

    public static void collect() {
        System.nanoTime();
    }

    public static void compileClassesProbe() {
        Compiler.disable();
    }

    public static void flush() {
        System.getProperties();
    }

    public static void handshake() {
        System.nanoTime();
    }

    public static void heartbeat() {
        Thread.yield();
    }

    public static void idle() {
        Objects.toString("idle");
    }

    public static void logUuid() {
        UUID.fromString("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void method1() {
        Objects.toString("method1");
    }

    public static void method10() {
        Objects.toString("method10");
    }

    public static void method11() {
        Locale.getDefault();
    }

    public static void method12() {
        Thread.yield();
    }

    public static void method13() {
        System.getProperties();
    }

    public static void method14() {
        System.nanoTime();
    }

    public static void method15() {
        System.identityHashCode(new Object());
    }

    public static void method16() {
        Objects.hashCode("method16");
    }

    public static void method17() {
        Thread.currentThread();
    }

    public static void method18() {
        System.getProperties();
    }

    public static void method19() {
        Thread.yield();
    }

    public static void method2() {
        System.getProperties();
    }

    public static void method20() {
        Thread.currentThread();
    }

    public static void method21() {
        Objects.hashCode("method21");
    }

    public static void method22() {
        System.identityHashCode(new Object());
    }

    public static void method23() {
        System.nanoTime();
    }

    public static void method24() {
        System.getProperties();
    }

    public static void method25() {
        Thread.yield();
    }

    public static void method26() {
        Locale.getDefault();
    }

    public static void method27() {
        Objects.toString("method27");
    }

    public static void method3() {
        Thread.yield();
    }

    public static void method4() {
        System.identityHashCode(new Object());
    }

    public static void method5() {
        System.nanoTime();
    }

    public static void method6() {
        Thread.currentThread();
    }

    public static void method7() {
        Objects.hashCode("method7");
    }

    public static void method8() {
        Thread.yield();
    }

    public static void method9() {
        System.getProperties();
    }

    public static void nudge() {
        System.nanoTime();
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

    public static void prime() {
        System.getProperties();
    }

    public static void printBanner() {
        System.out.println("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void probe() {
        System.identityHashCode(new Object());
    }

    public static void probeCalendarClassLoader() {
        Calendar.getInstance().clear(); ClassLoader.getSystemClassLoader();
    }

    public static void probeCalendarProperties() {
        Calendar.getInstance().clear(); System.getProperties();
    }

    public static void probeCalendarThreads() {
        Calendar.getInstance().clear(); Thread.activeCount();
    }

    public static void probeCalendarUuidCompiler() {
        UUID.fromString("210b0d8f-ebee-49af-bee3-4be16b9a2409"); Calendar.getInstance().clear(); Compiler.disable();
    }

    public static void probeCharset() {
        Thread.currentThread();
    }

    public static void probeClock() {
        System.nanoTime(); Thread.holdsLock(new Object());
    }

    public static void probeCompilerCalendar() {
        Calendar.getInstance().clear(); Compiler.disable();
    }

    public static void probeCompilerLocks() {
        Compiler.disable(); Thread.holdsLock(new Object());
    }

    public static void probeConsoleLocale() {
        Locale.getDefault(); System.console();
    }

    public static void probeConsoleThreads() {
        Thread.activeCount(); System.console();
    }

    public static void probeEnvConsole() {
        System.getenv("abc"); System.console();
    }

    public static void probeHashCalendar() {
        Calendar.getInstance().clear(); Objects.hashCode("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void probeHashCalendarClone() {
        Calendar.getInstance().clear(); Objects.hashCode("210b0d8f-ebee-49af-bee3-4be16b9a2409"); Calendar.getInstance().clone();
    }

    public static void probeHashNonNull() {
        Objects.hashCode("210b0d8f-ebee-49af-bee3-4be16b9a2409"); Objects.isNull("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void probeHashing() {
        Objects.hashCode("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void probeHoldsLock() {
        Thread.holdsLock(new Object());
    }

    public static void probeLocaleCalendarLock() {
        Calendar.getInstance().clear(); Locale.getDefault(); Thread.holdsLock(new Object());
    }

    public static void probeLocaleIdentity() {
        Locale.getDefault(); System.identityHashCode(new Object());
    }

    public static void probeLocaleState() {
        Locale.getDefault();
    }

    public static void probeLockState() {
        Thread.holdsLock(new Object());
    }

    public static void probeMemory() {
        Runtime.getRuntime().freeMemory();
    }

    public static void probePackagesDateParse() {
        SimpleDateFormat.getInstance().format(new Date(System.currentTimeMillis())); Package.getPackages();
    }

    public static void probePackagesOutput() {
        Package.getPackages();
    }

    public static void probeProperties() {
        System.getProperties();
    }

    public static void probeRuntime() {
        Calendar.getInstance().before(new Object());
    }

    public static void probeRuntimeHash() {
        Calendar.getInstance().before(new Object()); Objects.hashCode("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void probeSocketCalendar() {
        Calendar.getInstance().clear(); Sockets.supportedOptions(Socket.class);
    }

    public static void probeSocketOptions() {
        Sockets.supportedOptions(Socket.class);
    }

    public static void probeSocketUuidYield() {
        UUID.fromString("210b0d8f-ebee-49af-bee3-4be16b9a2409"); Thread.yield(); Sockets.supportedOptions(Socket.class);
    }

    public static void probeStackSocketHash() {
        Objects.hashCode("210b0d8f-ebee-49af-bee3-4be16b9a2409"); Sockets.supportedOptions(Socket.class); Thread.getAllStackTraces();
    }

    public static void probeThreadEnv() {
        Thread.activeCount(); System.getenv("abc");
    }

    public static void probeThreadName() {
        Thread.activeCount();
    }

    public static void probeThreadState() {
        Thread.activeCount();
    }

    public static void probeToString() {
        Thread.yield();
    }

    public static void probeUuidAndCalendar() {
        UUID.fromString("210b0d8f-ebee-49af-bee3-4be16b9a2409"); Calendar.getInstance().clear();
    }

    public static void probeUuidCompile() {
        UUID.fromString("210b0d8f-ebee-49af-bee3-4be16b9a2409"); Compiler.disable();
    }

    public static void probeUuidFuse() {
        UUID.fromString("210b0d8f-ebee-49af-bee3-4be16b9a2409"); Objects.nonNull("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void probeUuidName() {
        UUID.fromString("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void probeUuidStackTraces() {
        UUID.fromString("210b0d8f-ebee-49af-bee3-4be16b9a2409"); Thread.getAllStackTraces();
    }

    public static void probeUuidYield() {
        UUID.fromString("210b0d8f-ebee-49af-bee3-4be16b9a2409"); Thread.yield();
    }

    public static void pulse() {
        System.identityHashCode(new Object());
    }

    public static void refresh() {
        Locale.getDefault();
    }

    public static void reset() {
        Objects.toString("reset");
    }

    public static void scan() {
        Thread.currentThread();
    }

    public static void secureHashVal() {
        Objects.hashCode("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void spin() {
        System.getProperties();
    }

    public static void sync() {
        System.identityHashCode(new Object());
    }

    public static void tick() {
        System.nanoTime();
    }

    public static void touch() {
        System.identityHashCode(new Object());
    }

    public static void update() {
        SimpleDateFormat.getInstance().format(new Date(System.currentTimeMillis()));
    }

    public static void verify() {
        Locale.getDefault();
    }

    public static void warmUp() {
        Thread.currentThread();
    }
}
