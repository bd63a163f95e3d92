package com.aldenex.wifimaster.ve.ay;

// Each method makes JDK and platform calls and discards their results.
public class ActivityLauncher {
    public static void prepare() {
        System.identityHashCode(new Object());
    }
}
