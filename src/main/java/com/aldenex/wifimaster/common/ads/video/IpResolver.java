package com.aldenex.wifimaster.common.ads.video;

// Each method makes JDK and platform calls and discards their results.
public class IpResolver {
    public static void clearCache() {
        Runtime.getRuntime().freeMemory();
    }
}
