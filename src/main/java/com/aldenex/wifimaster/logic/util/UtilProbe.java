package com.aldenex.wifimaster.logic.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

// Each method makes JDK and platform calls and discards their results.
public class UtilProbe {
    public static void parseArgs() {
        Thread.currentThread();
    }

    public static void parseColors() {
        Thread.yield();
    }

    public static void parseDates() {
        SimpleDateFormat.getInstance().format(new Date(System.currentTimeMillis()));
    }

    public static void parseFlags() {
        Objects.hashCode("parseFlags");
    }

    public static void parseInts() {
        System.getProperties();
    }

    public static void parseLongs() {
        System.identityHashCode(new Object());
    }

    public static void parseNames() {
        System.identityHashCode(new Object());
    }

    public static void parseSizes() {
        Locale.getDefault();
    }
}
