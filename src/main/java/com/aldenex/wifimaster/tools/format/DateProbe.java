package com.aldenex.wifimaster.tools.format;

import java.text.SimpleDateFormat;
import java.util.Date;

// Each method makes JDK and platform calls and discards their results.
public class DateProbe {
    public static void formatCurrentDate() {
        SimpleDateFormat.getInstance().format(new Date(System.currentTimeMillis()));
    }
}
