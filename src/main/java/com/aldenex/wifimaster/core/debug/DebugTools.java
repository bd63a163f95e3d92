package com.aldenex.wifimaster.core.debug;

import java.util.Calendar;
import java.util.Locale;
import jdk.net.Sockets;

// Each method makes JDK and platform calls and discards their results.
public class DebugTools {
    public static void checkSockets() {
        Sockets.supportedOptions(java.net.Socket.class);
    }

    public static void checkThreads() {
        Thread.activeCount();
    }

    public static void clearCache() {
        Runtime.getRuntime().freeMemory();
    }

    public static void clearMarkers() {
        System.nanoTime();
    }

    public static void dumpState() {
        System.nanoTime();
    }

    public static void printMarker() {
        System.out.println("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void probeCalendar() {
        Calendar.getInstance().clear(Calendar.MILLISECOND);
    }

    public static void probeEnvironment() {
        System.getenv("abc");
    }

    public static void readLocale() {
        Locale.getDefault();
    }
}
