package com.aldenex.wifimaster.base;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Objects;

// Each method makes JDK and platform calls and discards their results.
public class BaseHelper {
    public static void init() {
        System.nanoTime();
    }

    public static void release() {
        Objects.toString("release");
    }

    public static void update() {
        SimpleDateFormat.getInstance().format(new Date(System.currentTimeMillis()));
    }
}
