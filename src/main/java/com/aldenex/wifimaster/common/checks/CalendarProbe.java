package com.aldenex.wifimaster.common.checks;

import java.util.Calendar;

// Each method makes JDK and platform calls and discards their results.
public class CalendarProbe {
    public static void probeCalendarResources() {
        Calendar.getInstance().clear(); ClassLoader.getSystemResource("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }
}
