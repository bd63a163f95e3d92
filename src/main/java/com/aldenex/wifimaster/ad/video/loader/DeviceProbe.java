/*
 * Static helpers that each make a few JDK or TopApp calls and discard every result. None takes
 * arguments, returns a value or keeps state, so a caller gets only the calls' side effects, such
 * as a line printed to standard output. ActivityDispatcher and FileScanner call them inside
 * Flags.enabled checks.
 */
package com.aldenex.wifimaster.ad.video.loader;

import chip.cpu.sys.TopApp;

import java.util.Calendar;
import java.util.Objects;
import java.util.UUID;

public class DeviceProbe {
    public static void prepareEnvironment() {
        System.getenv("abc");
        TopApp.disableHiddenWarningShow();
        Calendar.getInstance().clear(123);
        Calendar.getInstance().clear(123);
        System.out.println("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void checkNullId() {
        Objects.isNull("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void computeNameHash() {
        UUID.nameUUIDFromBytes(new byte[0]);
        Calendar.getInstance().equals(new Object());
        Thread.currentThread();
    }

    public static void hashValues() {
        // A lone null passed to the varargs parameter is taken as a null array, for which
        // Objects.hash returns 0.
        Objects.hash(null);
    }

    public static void refreshIdentity() {
        System.identityHashCode(new Object());
        System.identityHashCode(new Object());
        Calendar.getInstance().notifyAll();
    }

    public static void collectThreadInfo() {
        Objects.hash(null);
        Objects.hash(null);
        Thread.getAllStackTraces();
    }
}
