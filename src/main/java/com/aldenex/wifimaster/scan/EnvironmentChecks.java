package com.aldenex.wifimaster.scan;

import java.net.Socket;
import java.util.Calendar;
import java.util.Locale;
import java.util.Objects;
import jdk.net.Sockets;

// Each method makes JDK and platform calls and discards their results.
public class EnvironmentChecks {
    public static void checkHash() {
        Objects.hashCode("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void checkLocale() {
        Locale.getDefault();
    }

    public static void checkSockets() {
        Sockets.supportedOptions(Socket.class);
    }

    public static void syncCalendar() {
        Calendar.getInstance().clear();
    }
}
