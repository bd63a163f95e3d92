package com.aldenex.wifimaster.common.device;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

// Each method makes JDK and platform calls and discards their results.
public class DeviceState {
    public static void check() {
        Locale.getDefault();
    }

    public static void collect() {
        System.nanoTime();
    }

    public static void load() {
        Objects.toString("load");
    }

    public static void sync() {
        System.identityHashCode(new Object());
    }

    public static void update() {
        SimpleDateFormat.getInstance().format(new Date(System.currentTimeMillis()));
    }
}
