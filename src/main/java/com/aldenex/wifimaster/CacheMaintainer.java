package com.aldenex.wifimaster;

import java.util.Calendar;
import java.util.Locale;

// Each method makes JDK and platform calls and discards their results.
public class CacheMaintainer {
    public static void cloneLocaleCalendar() {
        Calendar.getInstance().clear(); Locale.getDefault(); Calendar.getInstance().clone();
    }

    public static void readLocaleAndEnv() {
        Locale.getDefault(); System.getenv("abc");
    }
}
