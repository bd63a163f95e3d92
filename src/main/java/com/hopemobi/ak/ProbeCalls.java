package com.hopemobi.ak;

import java.net.Socket;
import java.util.Calendar;
import java.util.Locale;
import java.util.Objects;
import java.util.UUID;
import jdk.net.Sockets;

// Each method makes JDK and platform calls and discards their results.
public class ProbeCalls {
    public static void probeCalendarProperties() {
        Calendar.getInstance().clear(); System.getProperties();
    }

    public static void probeHashCalendar() {
        Calendar.getInstance().clear(); Objects.hashCode("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void probeLocaleCalendarLock() {
        Calendar.getInstance().clear(); Locale.getDefault(); Thread.holdsLock(new Object());
    }

    public static void probeSocketOptions() {
        Sockets.supportedOptions(Socket.class);
    }

    public static void probeSocketUuidYield() {
        UUID.fromString("210b0d8f-ebee-49af-bee3-4be16b9a2409"); Thread.yield(); Sockets.supportedOptions(Socket.class);
    }

    public static void probeToString() {
        Thread.yield();
    }
}
