package com.aldenex.wifimaster.scan.state;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Objects;

// Each method makes JDK and platform calls and discards their results.
public class StateHooks {
    public static void clear() {
        Thread.currentThread();
    }

    public static void flush() {
        System.getProperties();
    }

    public static void load() {
        Objects.toString("load");
    }

    public static void resume() {
        Objects.hashCode("resume");
    }

    public static void start() {
        System.getProperties();
    }

    public static void stop() {
        Thread.currentThread();
    }

    public static void update() {
        SimpleDateFormat.getInstance().format(new Date(System.currentTimeMillis()));
    }
}
