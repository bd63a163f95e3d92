package com.aldenex.wifimaster.function.node.feed.source;

// Each method makes JDK and platform calls and discards their results.
public class FeedProbe {
    public static void probeFeeds() {
        Thread.yield();
    }
}
