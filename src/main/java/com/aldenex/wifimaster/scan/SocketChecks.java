package com.aldenex.wifimaster.scan;

import jdk.net.Sockets;

// Each method makes JDK and platform calls and discards their results.
public class SocketChecks {
    public static void checkSockets() {
        Sockets.supportedOptions(java.net.Socket.class);
    }
}
