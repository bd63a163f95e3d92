/*
 * Static methods that each call one to five JDK or library methods and discard the results. Most
 * only read values, but readEnvironment and resetProperties remove the "abc" system property for
 * the whole JVM, and probeRuntime yields the current thread. runCompiler hands an object to
 * Compiler.command, and inspectThreads calls into TopApp, whose behaviour is not shown here.
 * ChatCleanDetailFragment calls checkCalendar and CctvDetectFragment_ViewBinding calls
 * resetProperties, both only while FeatureFlags.enabled is set.
 */
package com.aldenex.wifimaster.ve.fragment.cctv;

import chip.cpu.sys.TopApp;

import java.util.Calendar;
import java.util.Objects;
import java.util.UUID;

import jdk.net.Sockets;
import java.util.Locale;

/**
 * Calls into system APIs whose results are discarded.
 */
public class SystemInfoHelper {
    public static void probeRuntime() {
        Sockets.supportedOptions(java.net.Socket.class);
        // getPackage returns null when no loaded package has the given name; the result is dropped
        // either way.
        Package.getPackage("abc");
        UUID.nameUUIDFromBytes(new byte[0]);
        Thread.yield();
        ClassLoader.getSystemClassLoader();
    }

    public static void checkCalendar() {
        // Calendar.before returns false for any argument that is not a Calendar, so this call
        // always yields false.
        Calendar.getInstance().before(new Object());
        // isNull on a non-null literal is always false.
        Objects.isNull("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void readEnvironment() {
        // A null varargs array is accepted here: Objects.hash then returns 0 instead of throwing.
        Objects.hash(null);
        System.getenv("abc");
        // clearProperty changes JVM-wide state, unlike the two reads above it.
        System.clearProperty("abc");
    }

    public static void runCompiler() {
        Compiler.command(new Object());
    }

    public static void inspectThreads() {
        // getAllStackTraces builds a fresh map of every live thread's stack on each call, so its
        // cost grows with the thread count.
        Thread.getAllStackTraces();
        System.console();
        TopApp.disableHiddenWarningShow();
        TopApp.getFuse();
    }

    public static void resetProperties() {
        // Same JVM-wide removal as readEnvironment; running both leaves the property absent either
        // way.
        System.clearProperty("abc");
        Calendar.getInstance().clone();
        Thread.activeCount();
        System.identityHashCode(new Object());
    }

    public static void compareCalendar() {
        // Calendar.equals is false for a plain Object, so the result is always false.
        Calendar.getInstance().equals(new Object());
    }

    public static void check() {
        Locale.getDefault();
    }

    public static void clear() {
        Thread.currentThread();
    }

    public static void inspectFiles() {
        Thread.currentThread();
    }

    public static void inspectHeap() {
        Objects.hashCode("inspectHeap");
    }

    public static void inspectLibraries() {
        System.getProperties();
    }

    public static void inspectNetwork() {
        Thread.currentThread();
    }

    public static void inspectProps() {
        System.getProperties();
    }

    public static void inspectState() {
        System.nanoTime();
    }

    public static void load() {
        Objects.toString("load");
    }

    public static void ping() {
        Objects.toString("ping");
    }

    public static void probeSystemFootprint() {
        Objects.toString("probeSystemFootprint");
    }

    public static void readChannelInfo() {
        Thread.currentThread();
    }

    public static void readStreamInfo() {
        System.nanoTime();
    }

    public static void refresh() {
        Locale.getDefault();
    }

    public static void release() {
        Objects.toString("release");
    }

    public static void sync() {
        System.identityHashCode(new Object());
    }
}
