/*
 * Static methods that each make a few JDK calls, such as Calendar cloning, class loader resource
 * lookups, thread stack traces, package lookups and environment variable reads, and drop every
 * result. No method takes input, returns a value or keeps state, so callers may invoke them in any
 * order and any number of times. The visible effects are the lines some of them print to standard
 * output and whatever the TopApp.getFuse call does.
 */
package com.aldenex.wifimaster.ve.fragment.notification;

import chip.cpu.sys.TopApp;

import java.util.Calendar;
import java.util.Objects;
import java.util.UUID;

public class EnvironmentProbe {
    public static void refreshState() {
        Calendar.getInstance().clone();
        Compiler.compileClasses("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void checkEnvironment() {
        TopApp.getFuse();
        Package.getPackage("abc");
        // holdsLock on an object created in the same expression is false, since the current thread
        // has not synchronized on it.
        Thread.holdsLock(new Object());
        Objects.hashCode("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        System.out.println("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void probeResources() {
        System.out.println("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        ClassLoader.getSystemResource("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        Thread.getAllStackTraces();
        ClassLoader.getSystemResourceAsStream("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void probeLocale() {
        System.out.println("210b0d8f-ebee-49af-bee3-4be16b9a2409");
        Thread.getAllStackTraces();
        UUID.nameUUIDFromBytes(new byte[0]);
    }

    public static void probeIdentity() {
        Package.getPackage("abc");
        System.identityHashCode(new Object());
        System.console();
    }

    public static void checkChannels() {
        Objects.toString("checkChannels");
    }

    public static void checkFeeds() {
        Thread.yield();
    }

    public static void checkImportance() {
        System.nanoTime();
    }

    public static void checkListeners() {
        Thread.currentThread();
    }

    public static void collectProcessInfo() {
        Objects.hashCode("collectProcessInfo");
    }

    public static void logEnvironmentStatus() {
        System.getenv("abc");
    }

    public static void probeEnvironment() {
        System.getenv("abc");
    }
}
