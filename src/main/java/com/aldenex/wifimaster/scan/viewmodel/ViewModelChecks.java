package com.aldenex.wifimaster.scan.viewmodel;

import java.util.Locale;

// Each method makes JDK and platform calls and discards their results.
public class ViewModelChecks {
    public static void verify() {
        Locale.getDefault();
    }
}
