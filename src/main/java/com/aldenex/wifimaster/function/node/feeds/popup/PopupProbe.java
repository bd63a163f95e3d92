package com.aldenex.wifimaster.function.node.feeds.popup;

import java.util.Locale;
import java.util.Objects;

// Each method makes JDK and platform calls and discards their results.
public class PopupProbe {
    public static void check() {
        Locale.getDefault();
    }

    public static void checkFeedState() {
        Thread.currentThread();
    }

    public static void checkFeeds() {
        Thread.yield();
    }

    public static void clearAndDisable() {
        Locale.getDefault();
    }

    public static void clearStateFlags() {
        System.nanoTime();
    }

    public static void collectFeeds() {
        Thread.yield();
    }

    public static void collectStats() {
        System.nanoTime();
    }

    public static void dismissFeedsPopup() {
        Thread.yield();
    }

    public static void logFeedsState() {
        Objects.toString("logFeedsState");
    }

    public static void parseFeeds() {
        Objects.toString("parseFeeds");
    }

    public static void printPackages() {
        Package.getPackages();
    }

    public static void probeFeed() {
        System.getProperties();
    }

    public static void probePopup() {
        Thread.currentThread();
    }

    public static void probeQueue() {
        Objects.toString("probeQueue");
    }

    public static void refreshFeeds() {
        System.identityHashCode(new Object());
    }

    public static void refreshPopupState() {
        System.getProperties();
    }

    public static void refreshSpeedPopup() {
        Locale.getDefault();
    }

    public static void resetPopup() {
        System.getProperties();
    }

    public static void scanCache() {
        Runtime.getRuntime().freeMemory();
    }

    public static void showFeedsPopup() {
        Objects.hashCode("showFeedsPopup");
    }

    public static void warmUp() {
        Thread.currentThread();
    }
}
