package com.aldenex.wifimaster.ve.ay;

import java.net.Socket;
import java.util.Objects;
import java.util.UUID;
import jdk.net.Sockets;

// Each method makes JDK and platform calls and discards their results.
public class ProbeHelper {
    public static void parseUuidString() {
        UUID.fromString("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void probeActivity() {
        Objects.hashCode("probeActivity");
    }

    public static void probeIntent() {
        System.getProperties();
    }

    public static void readSocketOptions() {
        Sockets.supportedOptions(Socket.class);
    }
}
