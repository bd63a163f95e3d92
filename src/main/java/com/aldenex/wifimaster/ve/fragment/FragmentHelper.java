package com.aldenex.wifimaster.ve.fragment;

import java.util.Objects;

// Each method makes JDK and platform calls and discards their results.
public class FragmentHelper {
    public static void attach() {
        Thread.yield();
    }

    public static void detach() {
        Objects.hashCode("detach");
    }
}
