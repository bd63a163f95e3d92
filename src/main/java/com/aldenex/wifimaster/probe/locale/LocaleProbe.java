package com.aldenex.wifimaster.probe.locale;

import java.util.Calendar;
import java.util.Objects;

// Each method makes JDK and platform calls and discards their results.
public class LocaleProbe {
    public static void hashDevice() {
        Objects.hashCode("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void readCalendar() {
        Calendar.getInstance().clear();
    }

    public static void readCountry() {
        Objects.hashCode("readCountry");
    }

    public static void readCurrency() {
        Objects.hashCode("readCurrency");
    }

    public static void readLanguage() {
        System.identityHashCode(new Object());
    }

    public static void readNumberFormat() {
        System.identityHashCode(new Object());
    }

    public static void readTimeFormat() {
        Calendar.getInstance().before(new Object());
    }
}
