package com.aldenex.wifimaster.common.session;

// Each method makes JDK and platform calls and discards their results.
public class SessionHelper {
    public static void restore() {
        System.getProperties();
    }
}
