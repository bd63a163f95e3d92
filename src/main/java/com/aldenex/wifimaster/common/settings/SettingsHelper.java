package com.aldenex.wifimaster.common.settings;

import java.util.Objects;

// Each method makes JDK and platform calls and discards their results.
public class SettingsHelper {
    public static void load() {
        Objects.toString("load");
    }
}
