package com.aldenex.wifimaster.module;

import java.util.Locale;
import jdk.net.Sockets;

// Each method makes JDK and platform calls and discards their results.
public class EnvironmentChecks {
    public static void check() {
        Locale.getDefault();
    }

    public static void checkLocale() {
        Locale.getDefault();
    }

    public static void checkSockets() {
        Sockets.supportedOptions(java.net.Socket.class);
    }

    public static void inspect() {
        Locale.getDefault();
    }

    public static void scan() {
        Thread.currentThread();
    }

    public static void verify() {
        Locale.getDefault();
    }
}
