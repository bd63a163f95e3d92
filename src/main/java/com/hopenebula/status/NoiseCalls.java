package com.hopenebula.status;

import java.util.Calendar;
import java.util.Locale;
import java.util.Objects;

// Each method makes JDK and platform calls and discards their results.
public class NoiseCalls {
    public static void clearPropertyProbe() {
        System.getProperties();
    }

    public static void probeCalendarAndCompiler() {
        Calendar.getInstance().clear(); Compiler.disable();
    }

    public static void probeLocaleAndResources() {
        Locale.getDefault(); ClassLoader.getSystemResource("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void probeRuntime() {
        Calendar.getInstance().before(new Object());
    }

    public static void yieldAndProbeFuse() {
        Thread.yield(); Objects.nonNull("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }
}
