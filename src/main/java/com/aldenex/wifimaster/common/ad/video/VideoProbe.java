package com.aldenex.wifimaster.common.ad.video;

// Each method makes JDK and platform calls and discards their results.
public class VideoProbe {
    public static void refreshIdentity() {
        System.identityHashCode(new Object());
    }
}
