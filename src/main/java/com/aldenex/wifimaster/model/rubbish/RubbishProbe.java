package com.aldenex.wifimaster.model.rubbish;

import java.util.Calendar;
import java.util.Locale;
import java.util.Objects;

// Each method makes JDK and platform calls and discards their results.
public class RubbishProbe {
    public static void probeCacheState() {
        Runtime.getRuntime().freeMemory();
    }

    public static void probeEnvCalendar() {
        Calendar.getInstance().clear(); System.getenv("abc");
    }

    public static void probeIdentityHash() {
        Objects.hashCode("210b0d8f-ebee-49af-bee3-4be16b9a2409"); System.identityHashCode(new Object());
    }

    public static void probeLocaleCalendar() {
        Calendar.getInstance().clear(); Locale.getDefault();
    }

    public static void probePackageCalendar() {
        Calendar.getInstance().clear(); Package.getPackages();
    }

    public static void probeThreadResource() {
        Thread.activeCount(); ClassLoader.getSystemResource("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }
}
