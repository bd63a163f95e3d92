package com.aldenex.wifimaster.support.report;

import java.util.Objects;

// Each method makes JDK and platform calls and discards their results.
public class ReportHelper {
    public static void flush() {
        System.getProperties();
    }

    public static void send() {
        Objects.toString("send");
    }
}
