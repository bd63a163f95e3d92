package com.aldenex.wifimaster.ve.ay;

import java.util.Calendar;

// Each method makes JDK and platform calls and discards their results.
public class CalendarProbe {
    public static void compareCalendar() {
        Calendar.getInstance().before(new Object());
    }
}
