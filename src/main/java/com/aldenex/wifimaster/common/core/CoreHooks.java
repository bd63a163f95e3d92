package com.aldenex.wifimaster.common.core;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Objects;

// Each method makes JDK and platform calls and discards their results.
public class CoreHooks {
    public static void apply() {
        System.getProperties();
    }

    public static void commit() {
        Objects.toString("commit");
    }

    public static void flush() {
        System.getProperties();
    }

    public static void load() {
        Objects.toString("load");
    }

    public static void start() {
        System.getProperties();
    }

    public static void update() {
        SimpleDateFormat.getInstance().format(new Date(System.currentTimeMillis()));
    }
}
