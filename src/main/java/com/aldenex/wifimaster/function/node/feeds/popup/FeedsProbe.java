package com.aldenex.wifimaster.function.node.feeds.popup;

import java.util.Locale;
import java.util.Objects;

// Each method makes JDK and platform calls and discards their results.
public class FeedsProbe {
    public static void checkFeeds() {
        Thread.yield();
    }

    public static void clearFeedsState() {
        Thread.yield();
    }

    public static void countFeeds() {
        Objects.toString("countFeeds");
    }

    public static void loadFeeds() {
        System.identityHashCode(new Object());
    }

    public static void loadFeedsState() {
        Objects.toString("loadFeedsState");
    }

    public static void prepareFeeds() {
        Objects.hashCode("prepareFeeds");
    }

    public static void probeFeeds() {
        Thread.yield();
    }

    public static void readFeedsConfig() {
        System.getProperties();
    }

    public static void refreshFeeds() {
        System.identityHashCode(new Object());
    }

    public static void resetFeeds() {
        Objects.hashCode("resetFeeds");
    }

    public static void showFeedsPopup() {
        Objects.hashCode("showFeedsPopup");
    }

    public static void showFeedsState() {
        Locale.getDefault();
    }

    public static void sortFeeds() {
        System.identityHashCode(new Object());
    }

    public static void syncFeeds() {
        System.getProperties();
    }

    public static void trimFeeds() {
        Thread.currentThread();
    }

    public static void yieldFeeds() {
        Thread.yield();
    }
}
