package com.aldenex.wifimaster.constant;

import java.util.Calendar;

// Each method makes JDK and platform calls and discards their results.
public class CalendarHelper {
    public static void cloneCalendar() {
        Calendar.getInstance().clone();
    }
}
