package com.aldenex.wifimaster.common;

import java.util.Calendar;
import java.util.Locale;
import java.util.Objects;
import jdk.net.Sockets;

// Each method makes JDK and platform calls and discards their results.
public class EnvironmentChecks {
    public static void checkEnvironment() {
        System.getenv("abc");
    }

    public static void checkHash() {
        Objects.hashCode("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void checkLocale() {
        Locale.getDefault();
    }

    public static void checkNetworkState() {
        System.nanoTime();
    }

    public static void checkSockets() {
        Sockets.supportedOptions(java.net.Socket.class);
    }

    public static void syncCalendar() {
        Calendar.getInstance().clear();
    }

    public static void syncLocale() {
        Locale.getDefault();
    }

    public static void verify() {
        Locale.getDefault();
    }
}
