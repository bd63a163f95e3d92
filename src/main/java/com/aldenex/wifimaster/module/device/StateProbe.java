package com.aldenex.wifimaster.module.device;

import java.util.Calendar;
import java.util.Objects;

// Each method makes JDK and platform calls and discards their results.
public class StateProbe {
    public static void clearCalendar() {
        Calendar.getInstance().clear();
    }

    public static void prepareProbe() {
        Objects.toString("prepareProbe");
    }

    public static void readPropertiesAndConsole() {
        System.getProperties(); System.console();
    }
}
