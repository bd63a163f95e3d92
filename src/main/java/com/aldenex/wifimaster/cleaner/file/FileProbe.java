package com.aldenex.wifimaster.cleaner.file;

import java.util.Objects;

// Each method makes JDK and platform calls and discards their results.
public class FileProbe {
    public static void checkFiles() {
        System.getProperties();
    }

    public static void probeFiles() {
        System.getProperties();
    }

    public static void readFiles() {
        System.getProperties();
    }

    public static void scanFiles() {
        Objects.toString("scanFiles");
    }
}
