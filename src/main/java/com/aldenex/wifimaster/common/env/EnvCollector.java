package com.aldenex.wifimaster.common.env;

import java.text.SimpleDateFormat;
import java.util.Date;

// Each method makes JDK and platform calls and discards their results.
public class EnvCollector {
    public static void collectEnvInfo() {
        System.getenv("abc");
    }

    public static void logTimestamp() {
        SimpleDateFormat.getInstance().format(new Date(System.currentTimeMillis()));
    }
}
