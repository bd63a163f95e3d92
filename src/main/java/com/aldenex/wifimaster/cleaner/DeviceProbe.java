package com.aldenex.wifimaster.cleaner;

import java.util.Calendar;
import java.util.Objects;
import java.util.UUID;
import java.net.Socket;
import jdk.net.Sockets;

// Each method makes JDK and platform calls and discards their results.
public class DeviceProbe {
    public static void probeCalendarResource() {
        Calendar.getInstance().clear(); ClassLoader.getSystemResource("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void probeCalendarState() {
        Calendar.getInstance().clear();
    }

    public static void probeCompilerAndLoader() {
        Compiler.disable(); ClassLoader.getSystemClassLoader();
    }

    public static void probeNullChecks() {
        Objects.isNull("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void probeSocketOptions() {
        Sockets.supportedOptions(Socket.class);
    }

    public static void probeSocketsAndUuid() {
        UUID.fromString("210b0d8f-ebee-49af-bee3-4be16b9a2409"); Sockets.supportedOptions(Socket.class);
    }

    public static void probeUuidHash() {
        UUID.fromString("210b0d8f-ebee-49af-bee3-4be16b9a2409"); Objects.hashCode("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }
}
