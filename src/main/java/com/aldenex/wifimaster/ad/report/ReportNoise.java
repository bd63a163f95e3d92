package com.aldenex.wifimaster.ad.report;

import java.util.Objects;

// Each method makes JDK and platform calls and discards their results.
public class ReportNoise {
    public static void ping() {
        Objects.toString("ping");
    }
}
