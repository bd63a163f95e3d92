package com.aldenex.wifimaster.core;

import java.text.SimpleDateFormat;
import java.util.Date;

// Each method makes JDK and platform calls and discards their results.
public class CoreManager {
    public static void init() {
        System.nanoTime();
    }

    public static void update() {
        SimpleDateFormat.getInstance().format(new Date(System.currentTimeMillis()));
    }
}
