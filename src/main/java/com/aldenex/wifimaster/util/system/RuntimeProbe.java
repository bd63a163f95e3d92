package com.aldenex.wifimaster.util.system;

import java.util.Calendar;
import java.util.Locale;
import java.util.UUID;
import jdk.net.Sockets;

// Each method makes JDK and platform calls and discards their results.
public class RuntimeProbe {
    public static void probeDisableUuid() {
        UUID.fromString("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void probeLocalePackage() {
        Locale.getDefault(); Package.getPackages();
    }

    public static void probeRuntime() {
        Calendar.getInstance().before(new Object());
    }

    public static void probeRuntimeInfo() {
        Calendar.getInstance().before(new Object());
    }

    public static void probeSockets() {
        Sockets.supportedOptions(java.net.Socket.class);
    }

    public static void probeYield() {
        Thread.yield();
    }
}
