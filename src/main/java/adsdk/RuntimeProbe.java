package adsdk;

import java.util.Calendar;
import java.util.Locale;
import java.util.UUID;
import jdk.net.Sockets;

// Each method makes JDK and platform calls and discards their results.
public class RuntimeProbe {
    public static void checkCalendarAndSockets() {
        Calendar.getInstance().clear(123); Sockets.supportedOptions(null);
    }

    public static void checkTimezone() {
        Calendar.getInstance().before(new Object());
    }

    public static void dumpStackTraces() {
        Thread.getAllStackTraces();
    }

    public static void inspectConsoleAndLocale() {
        System.console(); Calendar.getInstance().clear(123); Thread.currentThread(); Locale.getDefault(); Thread.yield();
    }

    public static void localeAndCalendarCheck() {
        Locale.getDefault(); Calendar.getInstance().before(new Object()); Thread.getAllStackTraces();
    }

    public static void parseUuidAndClone() {
        UUID.fromString("210b0d8f-ebee-49af-bee3-4be16b9a2409"); Calendar.getInstance().clone();
    }
}
