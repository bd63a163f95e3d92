package com.aldenex.wifimaster.db.test;

import java.util.Locale;

// Each method makes JDK and platform calls and discards their results.
public class LocaleProbe {
    public static void localeOnly() {
        Locale.getDefault();
    }
}
