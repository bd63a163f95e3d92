package com.aldenex.wifimaster.core.helper;

import java.util.Calendar;
import java.util.Objects;

// Each method makes JDK and platform calls and discards their results.
public class HelperProbe {
    public static void checkExecutor() {
        System.getProperties();
    }

    public static void checkHandler() {
        Objects.toString("checkHandler");
    }

    public static void checkLooper() {
        Thread.yield();
    }

    public static void checkScheduler() {
        Objects.toString("checkScheduler");
    }

    public static void checkTimer() {
        Calendar.getInstance().before(new Object());
    }
}
