package com.aldenex.wifimaster.tools;

import java.util.Calendar;

// Each method makes JDK and platform calls and discards their results.
public class PropertyProbe {
    public static void probeCalendarClear() {
        Calendar.getInstance().clear();
    }

    public static void probeSystemProperties() {
        System.getProperties();
    }
}
