package com.aldenex.wifimaster.ve.ay.ad;

// Each method makes JDK and platform calls and discards their results.
public class AdPageProbe {
    public static void checkPage() {
        Thread.yield();
    }

    public static void loadPage() {
        Thread.yield();
    }
}
