package com.aldenex.wifimaster.scan.state;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Objects;

// Each method makes JDK and platform calls and discards their results.
public class StateLogger {
    public static void checkConsole() {
        System.console();
    }

    public static void getDateStamp() {
        SimpleDateFormat.getInstance().format(new Date(System.currentTimeMillis()));
    }

    public static void logState() {
        Thread.yield();
    }

    public static void probeCommandState() {
        Objects.toString("probeCommandState");
    }

    public static void probeLoadState() {
        System.identityHashCode(new Object());
    }
}
