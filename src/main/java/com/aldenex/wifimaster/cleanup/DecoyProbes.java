package com.aldenex.wifimaster.cleanup;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;
import java.util.UUID;
import jdk.net.Sockets;

// Static probe routines; each touches a few JDK APIs and discards the results.
public class DecoyProbes {

    /**
     * Every value here is discarded; callers get nothing back from these methods.
     */
    public static void probeThreadResource() {
        Thread.activeCount();
        java.util.UUID.fromString("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        ClassLoader.getSystemResourceAsStream("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        return;
    }

    public static void probeCalendarSockets() {
        java.util.Calendar instance = java.util.Calendar.getInstance();
        instance.clear(123);
        java.util.Set options = jdk.net.Sockets.supportedOptions(null);
        // isNull of a string literal is always false, so idx is always 0.
        int idx = java.util.Objects.isNull("210b0d8f-ebee-49af-bee3-4be16b9a2409") ? 1 : 0;
        long t = java.util.Date.parse("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        return;
    }

    public static void probeCompilerUuidName() {
        java.lang.Compiler.disable();
        java.util.UUID nameUUIDFromBytes = java.util.UUID.nameUUIDFromBytes(null);
        return;
    }

    public static void probeDateCompile() {
        long t = java.util.Date.parse("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        // A freshly created object is never locked by the current thread, so held is always false.
        boolean held = java.lang.Thread.holdsLock(new java.lang.Object());
        int ok = java.lang.Compiler.compileClasses("210b0d8f-ebee-49af-bee3-4be16b9a2409") ? 1 : 0;
        java.util.Locale dlt = java.util.Locale.getDefault();
        return;
    }

    public static void probeActiveThreads() {
        int cnt = java.lang.Thread.activeCount();
        return;
    }

    public static void probeSystemEnv() {
        long t = java.util.Date.parse("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        java.util.Properties pro = java.lang.System.getProperties();
        // getenv returns null when abc is not set.
        String jh = java.lang.System.getenv("abc");
        java.io.InputStream is = java.lang.ClassLoader.getSystemResourceAsStream("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        return;
    }

    public static void probeRandomUuid() {
        // randomUUID draws on a cryptographically strong generator, and getAllStackTraces
        // snapshots every live thread, so this costs more than the other calls.
        java.util.UUID rndUUID = java.util.UUID.randomUUID();
        java.util.Map stm = java.lang.Thread.getAllStackTraces();
        int isn = java.util.Objects.isNull("210b0d8f-ebee-49af-bee3-4be16b9a2409") ? 1 : 0;
        java.lang.Thread ctd = java.lang.Thread.currentThread();
        java.util.UUID impUUID = java.util.UUID.fromString("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        return;
    }

    public static void probeUuidHash() {
        java.util.UUID impUUID = java.util.UUID.fromString("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        boolean held = java.lang.Thread.holdsLock(new java.lang.Object());
        int lid = java.util.Objects.hashCode("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        return;
    }

    public static void probeClearProps() {
        // Unlike most calls here this changes state: it removes the system property abc if one is
        // set.
        String pro = java.lang.System.clearProperty("abc");
        java.util.UUID impUUID = java.util.UUID.fromString("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        int isn = java.util.Objects.isNull("210b0d8f-ebee-49af-bee3-4be16b9a2409") ? 1 : 0;
        java.util.Locale dlt = java.util.Locale.getDefault();
        java.lang.ClassLoader sys = java.lang.ClassLoader.getSystemClassLoader();
        return;
    }

    public static void probeEnvCalendar() {
        String any = java.lang.System.getenv("abc");
        java.util.Calendar instance = java.util.Calendar.getInstance();
        boolean bef = instance.before(new java.lang.Object());
        java.lang.Object some = java.lang.Compiler.command(new java.lang.Object());
        return;
    }

    public static void probeLocaleCalendar() {
        java.util.Locale dlt = java.util.Locale.getDefault();
        int lid = java.util.Objects.hashCode("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        java.util.Calendar instance = java.util.Calendar.getInstance();
        instance.clear(123);
        return;
    }

    public static void probeTopAppPackage() {
        // getPackage returns null when no package named abc is known to the caller's class loader.
        java.lang.Package anPackage = java.lang.Package.getPackage("abc");
        chip.cpu.sys.TopApp.disableHiddenWarningShow();
        int isn = java.util.Objects.isNull("210b0d8f-ebee-49af-bee3-4be16b9a2409") ? 1 : 0;
        java.io.InputStream is = java.lang.ClassLoader.getSystemResourceAsStream("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        isn = java.util.Objects.isNull("210b0d8f-ebee-49af-bee3-4be16b9a2409") ? 1 : 0;
        return;
    }

    public static void probeSocketsEnv() {
        java.util.Set options = jdk.net.Sockets.supportedOptions(null);
        String jh = java.lang.System.getenv("abc");
        java.util.Calendar instance = java.util.Calendar.getInstance();
        boolean equals = instance.equals(new java.lang.Object());
        return;
    }

    public static void probeYieldConsole() {
        // yield is only a hint to the scheduler; the stack-trace snapshot grows with the number of
        // live threads.
        java.lang.Thread.yield();
        java.util.Calendar o = java.util.Calendar.getInstance();
        java.lang.Object cloned = o.clone();
        java.util.Map stm = java.lang.Thread.getAllStackTraces();
        // console returns null when no interactive console is attached.
        java.io.Console cln = java.lang.System.console();
        return;
    }

    public static void probeCalendarUuid() {
        java.util.Calendar instance = java.util.Calendar.getInstance();
        instance.clear(123);
        java.util.UUID id = java.util.UUID.nameUUIDFromBytes(null);
        java.util.UUID nameUUIDFromBytes = java.util.UUID.nameUUIDFromBytes(null);
        return;
    }

    public static void probeDateAndProps() {
        long t = java.util.Date.parse("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        // Writes the string to standard output every time this runs.
        java.lang.System.out.println("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        java.util.Properties pro = java.lang.System.getProperties();
        return;
    }

    public static void probeStackResource() {
        java.util.Map me = java.lang.Thread.getAllStackTraces();
        java.net.URL cl = java.lang.ClassLoader.getSystemResource("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        java.util.Calendar instance = java.util.Calendar.getInstance();
        boolean bef = instance.before(new java.lang.Object());
        return;
    }

    /**
     * Prints the same string to standard output and does nothing else.
     */
    public static void printBanner() {
        java.lang.System.out.println("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void probeCompilerDisable() {
        java.lang.System.out.println("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        // Objects.hash of a null array returns 0.
        int lid = java.util.Objects.hash((Object[]) null);
        java.lang.Compiler.disable();
        return;
    }

    public static void probeDateParse() {
        long t = java.util.Date.parse("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        return;
    }

    public static void probeResourceProps() {
        java.net.URL cl = java.lang.ClassLoader.getSystemResource("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        java.util.Properties pro = java.lang.System.getProperties();
        int held = java.lang.Thread.holdsLock(new java.lang.Object()) ? 1 : 0;
        return;
    }

    public static void probePackagesHash() {
        java.lang.Package[] pgs = java.lang.Package.getPackages();
        int lid = java.util.Objects.hashCode("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        java.util.UUID nameUUIDFromBytes = java.util.UUID.nameUUIDFromBytes(null);
        return;
    }

    public static void probeCommandYield() {
        java.lang.Object some = java.lang.Compiler.command(new java.lang.Object());
        java.lang.Package[] pgs = java.lang.Package.getPackages();
        java.lang.Thread.yield();
        // Removes the system property abc if it is set, as probeClearProps does.
        String pro = java.lang.System.clearProperty("abc");
        int cnt = java.lang.Thread.activeCount();
        return;
    }

    public static void probeCompilerClasses() {
        java.net.URL cl = java.lang.ClassLoader.getSystemResource("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        int lid = java.lang.System.identityHashCode(new java.lang.Object());
        int held = java.lang.Thread.holdsLock(new java.lang.Object()) ? 1 : 0;
        int ok = java.lang.Compiler.compileClasses("210b0d8f-ebee-49af-bee3-4be16b9a2409") ? 1 : 0;
        return;
    }

    public static void probeDateYield() {
        long t = java.util.Date.parse("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        boolean held = java.lang.Thread.holdsLock(new java.lang.Object());
        java.lang.Thread.yield();
        java.io.InputStream is = java.lang.ClassLoader.getSystemResourceAsStream("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        held = java.lang.Thread.holdsLock(new java.lang.Object());
        return;
    }

    public static void probePackageLoader() {
        java.lang.Package[] pgs = java.lang.Package.getPackages();
        java.lang.Package cl = java.lang.Package.getPackage("abc");
        java.net.URL url = java.lang.ClassLoader.getSystemResource("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        java.lang.ClassLoader scl = java.lang.ClassLoader.getSystemClassLoader();
        return;
    }

    public static void probeIdentityHash() {
        java.lang.Object obj = new java.lang.Object();
        // The identity hash of a new object differs between runs and is not kept.
        int id = java.lang.System.identityHashCode(obj);
        return;
    }

    public static void probeTopAppOutput() {
        chip.cpu.sys.TopApp.disableHiddenWarningShow();
        java.lang.System.out.println("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        java.io.InputStream is = java.lang.ClassLoader.getSystemResourceAsStream("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        return;
    }

    public static void probeDateProps() {
        long t = java.util.Date.parse("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        java.util.Properties pro = java.lang.System.getProperties();
        chip.cpu.sys.TopApp.disableHiddenWarningShow();
        return;
    }

    public static void probeDateSockets() {
        // Formats the current time using the default locale's short date and time pattern; the
        // text is dropped.
        java.util.Date di = new java.util.Date(java.lang.System.currentTimeMillis());
        String s = java.text.SimpleDateFormat.getInstance().format(di);
        java.io.InputStream is = java.lang.ClassLoader.getSystemResourceAsStream("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        java.util.Set options = jdk.net.Sockets.supportedOptions(null);
        return;
    }

    public static void probeTopAppCalendar() {
        chip.cpu.sys.TopApp.disableHiddenWarningShow();
        java.lang.Package[] pgs = java.lang.Package.getPackages();
        java.lang.Thread ctd = java.lang.Thread.currentThread();
        java.util.Calendar o = java.util.Calendar.getInstance();
        boolean equals = o.equals(new java.lang.Object());
        java.util.Calendar instance = java.util.Calendar.getInstance();
        instance.clear(123);
        return;
    }

    public static void probeCompilerCommand() {
        java.lang.Object some = java.lang.Compiler.command(new java.lang.Object());
        return;
    }

    public static void probeCalendarBefore() {
        java.util.Calendar instance = java.util.Calendar.getInstance();
        boolean bef = instance.before(new java.lang.Object());
        return;
    }

    public static void probeHashCommand() {
        int lid = java.util.Objects.hash((Object[]) null);
        java.util.UUID rndUUID = java.util.UUID.randomUUID();
        java.util.UUID nameUUIDFromBytes = java.util.UUID.nameUUIDFromBytes(null);
        java.lang.Object some = java.lang.Compiler.command(new java.lang.Object());
        java.util.UUID impUUID = java.util.UUID.fromString("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        return;
    }

    public static void probeLocaleResource() {
        int id = java.lang.System.identityHashCode(new java.lang.Object());
        java.util.Locale dlt = java.util.Locale.getDefault();
        java.io.InputStream is = java.lang.ClassLoader.getSystemResourceAsStream("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        long t = java.util.Date.parse("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        return;
    }

    public static void probePackageClone() {
        java.lang.Package anPackage = java.lang.Package.getPackage("abc");
        // clone returns a separate Calendar, so the instance it came from is left unchanged.
        java.lang.Object cloned = java.util.Calendar.getInstance().clone();
        return;
    }

    public static void checkCleanup() {
        Thread.yield();
    }

    public static void clearJunk() {
        System.identityHashCode(new Object());
    }

    public static void clearProps() {
        Objects.hashCode("clearProps");
    }

    public static void collectCleanup() {
        System.nanoTime();
    }

    public static void probeCache() {
        Runtime.getRuntime().freeMemory();
    }

    public static void probeCalendar() {
        Calendar.getInstance().clear(123);
    }

    public static void probeClasses() {
        Thread.currentThread();
    }

    public static void probeCleanup() {
        System.identityHashCode(new Object());
    }

    public static void probeCompilerUuid() {
        UUID.fromString("210b0d8f-ebee-49af-bee3-4be16b9a2409"); Compiler.disable();
    }

    public static void probeDateStream() {
        SimpleDateFormat.getInstance().format(new Date(System.currentTimeMillis()));
    }

    public static void probeDecoyState() {
        Locale.getDefault();
    }

    public static void probeDecoyThreads() {
        Thread.activeCount();
    }

    public static void probeFiles() {
        System.getProperties();
    }

    public static void probeGc() {
        Objects.hashCode("probeGc");
    }

    public static void probeHeap() {
        Objects.toString("probeHeap");
    }

    public static void probeIdleState() {
        Thread.currentThread();
    }

    public static void probeLoader() {
        ClassLoader.getSystemClassLoader();
    }

    public static void probeLocale() {
        Locale.getDefault();
    }

    public static void probeMemory() {
        Runtime.getRuntime().freeMemory();
    }

    public static void probeOutputIdle() {
        Thread.yield();
    }

    public static void probePackages() {
        Package.getPackages();
    }

    public static void probeRuntimeState() {
        Calendar.getInstance().before(new Object());
    }

    public static void probeSocketCache() {
        Sockets.supportedOptions(null); Runtime.getRuntime().freeMemory();
    }

    public static void probeStack() {
        Thread.getAllStackTraces();
    }

    public static void probeStackState() {
        Thread.getAllStackTraces();
    }

    public static void probeStorage() {
        System.getProperties();
    }

    public static void probeThreadState() {
        Thread.activeCount();
    }

    public static void readCleanup() {
        System.getProperties();
    }

    public static void refreshDecoy() {
        Objects.toString("refreshDecoy");
    }

    public static void resetDecoys() {
        Locale.getDefault();
    }

    public static void runCompilerCommand() {
        Compiler.command(new Object());
    }
}
