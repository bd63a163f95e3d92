package com.aldenex.wifimaster.module;

import java.util.Calendar;
import java.util.Objects;
import jdk.net.Sockets;

// Each method makes JDK and platform calls and discards their results.
public class ModuleChecks {
    public static void checkHash() {
        Objects.hashCode("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void checkSockets() {
        Sockets.supportedOptions(java.net.Socket.class);
    }

    public static void syncCalendar() {
        Calendar.getInstance().clear();
    }
}
