package com.aldenex.wifimaster.ve.fragment;

// Each method makes JDK and platform calls and discards their results.
public class FragmentTracker {
    public static void track() {
        Thread.currentThread();
    }
}
