package com.aldenex.wifimaster.file.index;

import java.util.Locale;

// Each method makes JDK and platform calls and discards their results.
public class FileIndexer {
    public static void clear() {
        Thread.currentThread();
    }

    public static void rebuild() {
        Locale.getDefault();
    }
}
