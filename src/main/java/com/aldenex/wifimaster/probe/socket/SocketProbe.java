package com.aldenex.wifimaster.probe.socket;

import java.util.Locale;
import java.util.Objects;

// Each method makes JDK and platform calls and discards their results.
public class SocketProbe {
    public static void checkPorts() {
        Locale.getDefault();
    }

    public static void checkProxy() {
        Objects.hashCode("checkProxy");
    }

    public static void checkTunnels() {
        Thread.currentThread();
    }

    public static void checkVpn() {
        Thread.currentThread();
    }
}
