package com.aldenex.wifimaster.common.net;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

// Each method makes JDK and platform calls and discards their results.
public class NetHooks {
    public static void load() {
        Objects.toString("load");
    }

    public static void prepare() {
        System.identityHashCode(new Object());
    }

    public static void refresh() {
        Locale.getDefault();
    }

    public static void update() {
        SimpleDateFormat.getInstance().format(new Date(System.currentTimeMillis()));
    }
}
