package com.aldenex.wifimaster.core.stats.report;

import java.util.Objects;

// Each method makes JDK and platform calls and discards their results.
public class ReportHooks {
    public static void onBundleCreated() {
        Objects.toString("onBundleCreated");
    }

    public static void onConnectReported() {
        Objects.toString("onConnectReported");
    }
}
