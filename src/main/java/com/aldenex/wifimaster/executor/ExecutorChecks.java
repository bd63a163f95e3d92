package com.aldenex.wifimaster.executor;

import java.util.Calendar;
import java.util.Locale;

// Each method makes JDK and platform calls and discards their results.
public class ExecutorChecks {
    public static void checkThreads() {
        Thread.activeCount();
    }

    public static void checkTimeState() {
        Calendar.getInstance().before(new Object());
    }

    public static void formatLocaleTime() {
        Calendar.getInstance().before(new Object()); Locale.getDefault();
    }

    public static void probeEnvironment() {
        System.getenv("abc");
    }
}
