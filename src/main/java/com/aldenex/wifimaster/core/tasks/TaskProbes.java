package com.aldenex.wifimaster.core.tasks;

import java.util.Calendar;
import java.util.UUID;

// Each method makes JDK and platform calls and discards their results.
public class TaskProbes {
    public static void touchCalendar() {
        Calendar.getInstance().clear();
    }

    public static void touchLoader() {
        ClassLoader.getSystemClassLoader();
    }

    public static void touchUuid() {
        UUID.fromString("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }
}
