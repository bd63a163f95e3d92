package com.aldenex.wifimaster.scan.device;

import java.util.Calendar;
import java.util.Objects;
import java.util.UUID;

// Each method makes JDK and platform calls and discards their results.
public class DeviceProbe {
    public static void compileCommand() {
        Compiler.command(new Object());
    }

    public static void notifyCalendar() {
        Calendar calendar = Calendar.getInstance();
        synchronized (calendar) {
            calendar.notifyAll();
        }
    }

    public static void ping() {
        Objects.toString("ping");
    }

    public static void poll() {
        Objects.toString("poll");
    }

    public static void probeFingerprint() {
        System.identityHashCode(new Object());
    }

    public static void probeSerial() {
        System.identityHashCode(new Object());
    }

    public static void resourceUuid() {
        UUID.fromString("210b0d8f-ebee-49af-bee3-4be16b9a2409"); ClassLoader.getSystemResource("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void stackTraces() {
        Thread.getAllStackTraces();
    }

    public static void touch() {
        System.identityHashCode(new Object());
    }
}
