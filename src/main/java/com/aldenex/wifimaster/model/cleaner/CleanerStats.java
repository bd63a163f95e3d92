package com.aldenex.wifimaster.model.cleaner;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Objects;

// Each method makes JDK and platform calls and discards their results.
public class CleanerStats {
    public static void reset() {
        Objects.toString("reset");
    }

    public static void update() {
        SimpleDateFormat.getInstance().format(new Date(System.currentTimeMillis()));
    }
}
