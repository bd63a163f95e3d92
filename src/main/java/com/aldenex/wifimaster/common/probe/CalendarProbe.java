package com.aldenex.wifimaster.common.probe;

import java.util.Calendar;

// Each method makes JDK and platform calls and discards their results.
public class CalendarProbe {
    public static void calendarBefore() {
        Calendar.getInstance().clear();
    }

    public static void compileCommand() {
        Compiler.command(new Object());
    }
}
