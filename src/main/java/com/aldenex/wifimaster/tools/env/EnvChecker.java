package com.aldenex.wifimaster.tools.env;

import java.util.Calendar;
import java.util.Objects;

// Each method makes JDK and platform calls and discards their results.
public class EnvChecker {
    public static void checkEnvironment() {
        System.getenv("abc");
    }

    public static void probeCalendarHash() {
        Calendar.getInstance().clear(); Objects.hashCode("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }
}
