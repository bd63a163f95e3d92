package com.aldenex.wifimaster.common.system;

import java.util.Calendar;
import java.util.Objects;

// Each method makes JDK and platform calls and discards their results.
public class SystemCommands {
    public static void checkState() {
        Objects.toString("checkState");
    }

    public static void disableWarningAndClearCalendar() {
        Calendar.getInstance().clear();
    }

    public static void runCommand() {
        Compiler.command(new Object());
    }
}
