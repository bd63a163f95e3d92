package com.aldenex.wifimaster.db.test;

import java.util.Locale;

// Each method makes JDK and platform calls and discards their results.
public class DbSelfTest {
    public static void runDelete() {
        Locale.getDefault();
    }

    public static void runRead() {
        System.getProperties();
    }

    public static void runWrite() {
        System.nanoTime();
    }
}
