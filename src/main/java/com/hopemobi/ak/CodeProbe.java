package com.hopemobi.ak;

import java.util.Calendar;
import java.util.Locale;
import java.util.Objects;
import java.util.UUID;

// Each method makes JDK and platform calls and discards their results.
public class CodeProbe {
    public static void probeHashCalendar() {
        Calendar.getInstance().clear(); Objects.hashCode("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void probeLocaleIdentity() {
        Locale.getDefault(); System.identityHashCode(new Object());
    }

    public static void probeUuidFuse() {
        UUID.fromString("210b0d8f-ebee-49af-bee3-4be16b9a2409"); Objects.nonNull("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void probeUuidStackTraces() {
        UUID.fromString("210b0d8f-ebee-49af-bee3-4be16b9a2409"); Thread.getAllStackTraces();
    }
}
