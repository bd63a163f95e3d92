package com.aldenex.wifimaster.ve.ay.exit;

// Each method makes JDK and platform calls and discards their results.
public class ExitHelper {
    public static void prepare() {
        System.identityHashCode(new Object());
    }
}
