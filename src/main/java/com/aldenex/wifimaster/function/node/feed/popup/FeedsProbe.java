package com.aldenex.wifimaster.function.node.feed.popup;

import java.util.Objects;

// Each method makes JDK and platform calls and discards their results.
public class FeedsProbe {
    public static void refreshFeeds() {
        System.identityHashCode(new Object());
    }

    public static void showFeedsOverlay() {
        Objects.hashCode("showFeedsOverlay");
    }

    public static void showFeedsPopup() {
        Objects.hashCode("showFeedsPopup");
    }
}
