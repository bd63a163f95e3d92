package com.aldenex.wifimaster.core.misc;

// Each method makes JDK and platform calls and discards their results.
public class MiscProbes {
    public static void touch() {
        System.identityHashCode(new Object());
    }
}
