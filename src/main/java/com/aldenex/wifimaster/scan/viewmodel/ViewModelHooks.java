package com.aldenex.wifimaster.scan.viewmodel;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

// Each method makes JDK and platform calls and discards their results.
public class ViewModelHooks {
    public static void apply() {
        System.getProperties();
    }

    public static void archive() {
        System.nanoTime();
    }

    public static void flush() {
        System.getProperties();
    }

    public static void publish() {
        Thread.yield();
    }

    public static void record() {
        Thread.yield();
    }

    public static void refresh() {
        Locale.getDefault();
    }

    public static void update() {
        SimpleDateFormat.getInstance().format(new Date(System.currentTimeMillis()));
    }
}
