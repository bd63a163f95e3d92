package com.aldenex.wifimaster.core.support.internal;

import java.text.SimpleDateFormat;
import java.util.Date;

// Each method makes JDK and platform calls and discards their results.
public class InternalSupportHooks {
    public static void init() {
        System.nanoTime();
    }

    public static void update() {
        SimpleDateFormat.getInstance().format(new Date(System.currentTimeMillis()));
    }
}
