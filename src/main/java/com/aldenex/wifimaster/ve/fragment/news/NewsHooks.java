package com.aldenex.wifimaster.ve.fragment.news;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

// Each method makes JDK and platform calls and discards their results.
public class NewsHooks {
    public static void refresh() {
        Locale.getDefault();
    }

    public static void update() {
        SimpleDateFormat.getInstance().format(new Date(System.currentTimeMillis()));
    }
}
