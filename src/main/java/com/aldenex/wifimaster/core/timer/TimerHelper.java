package com.aldenex.wifimaster.core.timer;

// Each method makes JDK and platform calls and discards their results.
public class TimerHelper {
    public static void cancel() {
        System.identityHashCode(new Object());
    }
}
