package com.aldenex.wifimaster.helper.cleaner;

import java.util.Calendar;
import java.util.Locale;
import java.util.UUID;

// Each method makes JDK and platform calls and discards their results.
public class SystemProbe {
    public static void probeIdentity() {
        System.identityHashCode(new Object());
    }

    public static void probeLocalePackage() {
        Locale.getDefault(); Package.getPackages();
    }

    public static void probeParseUuid() {
        UUID.fromString("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void probeRuntimeInfo() {
        Calendar.getInstance().before(new Object());
    }
}
