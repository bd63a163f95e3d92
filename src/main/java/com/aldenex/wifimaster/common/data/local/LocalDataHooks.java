package com.aldenex.wifimaster.common.data.local;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

// Each method makes JDK and platform calls and discards their results.
public class LocalDataHooks {
    public static void prepare() {
        System.identityHashCode(new Object());
    }

    public static void refresh() {
        Locale.getDefault();
    }

    public static void sync() {
        System.identityHashCode(new Object());
    }

    public static void update() {
        SimpleDateFormat.getInstance().format(new Date(System.currentTimeMillis()));
    }
}
