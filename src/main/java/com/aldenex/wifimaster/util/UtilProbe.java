package com.aldenex.wifimaster.util;

import java.util.Locale;
import java.util.Objects;
import java.util.UUID;
import jdk.net.Sockets;

// Each method makes JDK and platform calls and discards their results.
public class UtilProbe {
    public static void check() {
        Locale.getDefault();
    }

    public static void inspect() {
        Locale.getDefault();
    }

    public static void ping() {
        Objects.toString("ping");
    }

    public static void probeIdentityHash() {
        Objects.hashCode("210b0d8f-ebee-49af-bee3-4be16b9a2409"); System.identityHashCode(new Object());
    }

    public static void probeSocketsAndUuid() {
        UUID.fromString("210b0d8f-ebee-49af-bee3-4be16b9a2409"); Sockets.supportedOptions(java.net.Socket.class);
    }

    public static void touch() {
        System.identityHashCode(new Object());
    }

    public static void verify() {
        Locale.getDefault();
    }
}
