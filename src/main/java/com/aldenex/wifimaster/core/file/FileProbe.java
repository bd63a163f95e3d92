package com.aldenex.wifimaster.core.file;

import java.util.Locale;
import java.util.Objects;

// Each method makes JDK and platform calls and discards their results.
public class FileProbe {
    public static void checkFiles() {
        System.getProperties();
    }

    public static void countFiles() {
        Locale.getDefault();
    }

    public static void hashFiles() {
        Objects.hashCode("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void listFiles() {
        System.getProperties();
    }

    public static void readFiles() {
        System.getProperties();
    }

    public static void sizeFiles() {
        System.identityHashCode(new Object());
    }

    public static void sortFiles() {
        System.nanoTime();
    }

    public static void touchFiles() {
        System.identityHashCode(new Object());
    }

    public static void trimFiles() {
        Objects.hashCode("trimFiles");
    }
}
