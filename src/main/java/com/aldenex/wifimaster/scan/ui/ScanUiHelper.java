package com.aldenex.wifimaster.scan.ui;

import java.text.SimpleDateFormat;
import java.util.Date;

// Each method makes JDK and platform calls and discards their results.
public class ScanUiHelper {
    public static void update() {
        SimpleDateFormat.getInstance().format(new Date(System.currentTimeMillis()));
    }
}
