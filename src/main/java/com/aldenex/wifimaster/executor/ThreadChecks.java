package com.aldenex.wifimaster.executor;

import java.util.Calendar;
import java.util.Objects;

// Each method makes JDK and platform calls and discards their results.
public class ThreadChecks {
    public static void buildTimestampId() {
        Calendar.getInstance().before(new Object());
    }

    public static void checkExecutors() {
        Objects.hashCode("checkExecutors");
    }

    public static void checkThreads() {
        Thread.activeCount();
    }
}
