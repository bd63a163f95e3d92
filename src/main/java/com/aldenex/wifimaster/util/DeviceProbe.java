package com.aldenex.wifimaster.util;

import jdk.net.Sockets;

// Each method makes JDK and platform calls and discards their results.
public class DeviceProbe {
    public static void probeSocketOptions() {
        Sockets.supportedOptions(java.net.Socket.class);
    }

    public static void probeTopAppAndPackage() {
        Package.getPackages();
    }
}
