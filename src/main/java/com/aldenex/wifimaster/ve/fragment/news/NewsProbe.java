package com.aldenex.wifimaster.ve.fragment.news;

import java.util.Locale;

// Each method makes JDK and platform calls and discards their results.
public class NewsProbe {
    public static void refresh() {
        Locale.getDefault();
    }
}
