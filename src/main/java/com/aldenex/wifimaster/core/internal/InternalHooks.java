package com.aldenex.wifimaster.core.internal;

import java.text.SimpleDateFormat;
import java.util.Date;

// Each method makes JDK and platform calls and discards their results.
public class InternalHooks {
    public static void sync() {
        System.identityHashCode(new Object());
    }

    public static void update() {
        SimpleDateFormat.getInstance().format(new Date(System.currentTimeMillis()));
    }
}
