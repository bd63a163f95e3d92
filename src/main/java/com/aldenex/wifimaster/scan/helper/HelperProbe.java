package com.aldenex.wifimaster.scan.helper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

// Each method makes JDK and platform calls and discards their results.
public class HelperProbe {
    public static void check() {
        Locale.getDefault();
    }

    public static void update() {
        SimpleDateFormat.getInstance().format(new Date(System.currentTimeMillis()));
    }
}
