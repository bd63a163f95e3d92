package com.aldenex.wifimaster.common.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

// Each method makes JDK and platform calls and discards their results.
public class ViewUtils {
    public static void attach() {
        Thread.yield();
    }

    public static void detach() {
        Objects.hashCode("detach");
    }

    public static void invalidate() {
        SimpleDateFormat.getInstance().format(new Date(System.currentTimeMillis()));
    }

    public static void layout() {
        System.identityHashCode(new Object());
    }

    public static void measure() {
        Objects.toString("measure");
    }

    public static void prepare() {
        System.identityHashCode(new Object());
    }

    public static void refresh() {
        Locale.getDefault();
    }

    public static void reset() {
        Objects.toString("reset");
    }
}
