package com.aldenex.wifimaster.core;

import java.util.Calendar;

// Each method makes JDK and platform calls and discards their results.
public class CoreChecks {
    public static void syncCalendar() {
        Calendar.getInstance().clear();
    }
}
