package com.aldenex.wifimaster.ad.system;

import java.util.Calendar;
import java.util.Objects;

// Each method makes JDK and platform calls and discards their results.
public class SystemChecks {
    public static void calendarEqualsCheck() {
        Calendar.getInstance().equals(new Object());
    }

    public static void formatConstantString() {
        Objects.toString("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }
}
