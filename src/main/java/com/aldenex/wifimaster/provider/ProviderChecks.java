package com.aldenex.wifimaster.provider;

import java.util.Calendar;
import java.util.Objects;

// Each method makes JDK and platform calls and discards their results.
public class ProviderChecks {
    public static void checkCalendarBefore() {
        Calendar.getInstance().before(new Object());
    }

    public static void disableWarningsAndHash() {
        Objects.hashCode("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }
}
