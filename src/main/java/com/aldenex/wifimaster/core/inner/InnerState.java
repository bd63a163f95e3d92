package com.aldenex.wifimaster.core.inner;

import java.text.SimpleDateFormat;
import java.util.Date;

// Each method makes JDK and platform calls and discards their results.
public class InnerState {
    public static void update() {
        SimpleDateFormat.getInstance().format(new Date(System.currentTimeMillis()));
    }
}
