package com.aldenex.wifimaster.data;

import java.util.Locale;
import java.util.Objects;

// Each method makes JDK and platform calls and discards their results.
public class DataProbe {
    public static void clearData() {
        Objects.hashCode("clearData");
    }

    public static void loadData() {
        System.identityHashCode(new Object());
    }

    public static void saveData() {
        Locale.getDefault();
    }
}
