package com.aldenex.wifimaster.function.node.speed.test;

import java.util.Locale;
import java.util.Objects;

// Each method makes JDK and platform calls and discards their results.
public class SpeedTestProbe {
    public static void checkDownload() {
        Locale.getDefault();
    }

    public static void checkServers() {
        System.getProperties();
    }

    public static void checkUpload() {
        System.getProperties();
    }

    public static void ping() {
        Objects.toString("ping");
    }
}
