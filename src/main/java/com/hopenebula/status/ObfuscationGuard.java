package com.hopenebula.status;

import java.util.Locale;

// Each method makes JDK and platform calls and discards their results.
public class ObfuscationGuard {
    public static void check() {
        Locale.getDefault();
    }

    public static void verify() {
        Locale.getDefault();
    }
}
