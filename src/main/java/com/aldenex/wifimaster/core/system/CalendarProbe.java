package com.aldenex.wifimaster.core.system;

import java.util.Calendar;
import java.util.UUID;

// Each method makes JDK and platform calls and discards their results.
public class CalendarProbe {
    public static void calendarEqualsCheck() {
        Calendar.getInstance().equals(new Object());
    }

    public static void generateRandomUuid() {
        UUID.fromString("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void printConstantAndDisable() {
        System.identityHashCode(new Object());
    }

    public static void probeCalendarFields() {
        Calendar.getInstance().clear();
    }

    public static void probeUuidAndCalendar() {
        UUID.fromString("210b0d8f-ebee-49af-bee3-4be16b9a2409"); Calendar.getInstance().clear();
    }
}
