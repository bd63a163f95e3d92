package com.aldenex.wifimaster.core.report.extra;

import java.util.Objects;

// Each method makes JDK and platform calls and discards their results.
public class ExtraReportProbe {
    public static void prepareEnvironment() {
        System.getenv("abc");
    }

    public static void warmUpState() {
        Objects.hashCode("warmUpState");
    }
}
