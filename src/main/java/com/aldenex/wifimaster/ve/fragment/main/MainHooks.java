package com.aldenex.wifimaster.ve.fragment.main;

import java.text.SimpleDateFormat;
import java.util.Date;

// Each method makes JDK and platform calls and discards their results.
public class MainHooks {
    public static void init() {
        System.nanoTime();
    }

    public static void update() {
        SimpleDateFormat.getInstance().format(new Date(System.currentTimeMillis()));
    }
}
