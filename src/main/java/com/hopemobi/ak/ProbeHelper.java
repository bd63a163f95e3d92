package com.hopemobi.ak;

import java.util.Calendar;
import java.util.Locale;
import jdk.net.Sockets;

// Each method makes JDK and platform calls and discards their results.
public class ProbeHelper {
    public static void compareCalendarAndFormat() {
        Calendar.getInstance().clear();
    }

    public static void probeEnvStaticClassLoader() {
        System.getenv("abc"); ClassLoader.getSystemClassLoader();
    }

    public static void probeLocaleCalendarLock() {
        Calendar.getInstance().clear(); Locale.getDefault(); Thread.holdsLock(new Object());
    }

    public static void probeMemory() {
        Runtime.getRuntime().freeMemory();
    }

    public static void probeSocketCalendar() {
        Calendar.getInstance().clear(); Sockets.supportedOptions(java.net.Socket.class);
    }
}
