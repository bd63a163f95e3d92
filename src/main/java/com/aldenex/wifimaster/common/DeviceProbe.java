package com.aldenex.wifimaster.common;

import java.util.Objects;
import java.util.UUID;
import jdk.net.Sockets;

// Each method makes JDK and platform calls and discards their results.
public class DeviceProbe {
    public static void probeSocketsAndUuid() {
        UUID.fromString("210b0d8f-ebee-49af-bee3-4be16b9a2409"); Sockets.supportedOptions(java.net.Socket.class);
    }

    public static void propsDisableHash() {
        Objects.hashCode("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }
}
