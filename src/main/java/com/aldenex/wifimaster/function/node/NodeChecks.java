package com.aldenex.wifimaster.function.node;

import java.util.Calendar;
import java.util.Objects;

// Each method makes JDK and platform calls and discards their results.
public class NodeChecks {
    public static void clearAndHashPackage() {
        Package.getPackages(); Objects.hashCode("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void clearCalendarAndDisable() {
        Calendar.getInstance().clear();
    }
}
