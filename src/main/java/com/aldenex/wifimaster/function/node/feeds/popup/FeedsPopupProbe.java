package com.aldenex.wifimaster.function.node.feeds.popup;

import java.util.Locale;
import java.util.Objects;

// Each method makes JDK and platform calls and discards their results.
public class FeedsPopupProbe {
    public static void checkFeedsState() {
        Locale.getDefault();
    }

    public static void loadFeedsPopup() {
        Thread.currentThread();
    }

    public static void prepareFeeds() {
        Objects.hashCode("prepareFeeds");
    }

    public static void refreshFeedsState() {
        Objects.toString("refreshFeedsState");
    }

    public static void resetFeedsState() {
        Objects.toString("resetFeedsState");
    }

    public static void showFeedsTip() {
        System.getProperties();
    }

    public static void showPopup() {
        System.nanoTime();
    }
}
