package com.aldenex.wifimaster.core.internal.bridge;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

// Each method makes JDK and platform calls and discards their results.
public class InternalBridgeHooks {
    public static void check() {
        Locale.getDefault();
    }

    public static void close() {
        System.nanoTime();
    }

    public static void open() {
        System.nanoTime();
    }

    public static void sync() {
        System.identityHashCode(new Object());
    }

    public static void update() {
        SimpleDateFormat.getInstance().format(new Date(System.currentTimeMillis()));
    }
}
