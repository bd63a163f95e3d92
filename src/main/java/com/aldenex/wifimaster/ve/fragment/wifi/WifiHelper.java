package com.aldenex.wifimaster.ve.fragment.wifi;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

// Each method makes JDK and platform calls and discards their results.
public class WifiHelper {
    public static void clearList() {
        Locale.getDefault();
    }

    public static void refresh() {
        Locale.getDefault();
    }

    public static void refreshList() {
        System.identityHashCode(new Object());
    }

    public static void reset() {
        Objects.toString("reset");
    }

    public static void sortList() {
        Thread.yield();
    }

    public static void updateState() {
        SimpleDateFormat.getInstance().format(new Date(System.currentTimeMillis()));
    }
}
