package com.aldenex.wifimaster.module.runtime;

import java.util.Calendar;

// Each method makes JDK and platform calls and discards their results.
public class RuntimeProbe {
    public static void checkRuntime() {
        Calendar.getInstance().before(new Object());
    }
}
