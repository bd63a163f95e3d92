package com.aldenex.wifimaster.scan;

// Each method makes JDK and platform calls and discards their results.
public class ScanChecks {
    public static void checkScanQueue() {
        System.identityHashCode(new Object());
    }

    public static void checkScanState() {
        System.identityHashCode(new Object());
    }
}
