package com.aldenex.wifimaster.tools.entry;

import java.util.Calendar;
import java.util.Locale;
import java.util.Objects;

// Each method makes JDK and platform calls and discards their results.
public class EntryProbe {
    public static void checkEntryState() {
        System.identityHashCode(new Object());
    }

    public static void checkLocaleAndCalendar() {
        Calendar.getInstance().clear(); Locale.getDefault();
    }

    public static void dumpThreadState() {
        Thread.activeCount();
    }

    public static void probeCalendarHash() {
        Calendar.getInstance().clear(); Objects.hashCode("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }
}
