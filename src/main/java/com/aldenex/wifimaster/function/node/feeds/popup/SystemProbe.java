package com.aldenex.wifimaster.function.node.feeds.popup;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;
import java.util.UUID;

// Each method makes JDK and platform calls and discards their results.
public class SystemProbe {
    public static void checkFeedState() {
        Thread.currentThread();
    }

    public static void checkFeedsPopup() {
        Objects.hashCode("checkFeedsPopup");
    }

    public static void checkFeedsStatus() {
        Locale.getDefault();
    }

    public static void clearFeedsState() {
        Thread.yield();
    }

    public static void compareFeedState() {
        System.getProperties();
    }

    public static void dismissFeedsPopup() {
        Thread.yield();
    }

    public static void dumpStacksAndPackages() {
        Package.getPackages(); Thread.getAllStackTraces();
    }

    public static void fuseAndParseDate() {
        SimpleDateFormat.getInstance().format(new Date(System.currentTimeMillis())); Objects.nonNull("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void hideFeedsPopup() {
        Objects.hashCode("hideFeedsPopup");
    }

    public static void loadFeedItems() {
        System.nanoTime();
    }

    public static void loadFeedState() {
        System.identityHashCode(new Object());
    }

    public static void loadFeeds() {
        System.identityHashCode(new Object());
    }

    public static void logFeedsInfo() {
        System.getProperties();
    }

    public static void parsePackage() {
        Package.getPackages();
    }

    public static void prefetchFeeds() {
        Objects.hashCode("prefetchFeeds");
    }

    public static void prepare() {
        System.identityHashCode(new Object());
    }

    public static void probeCalendar() {
        Calendar.getInstance().clear();
    }

    public static void probeConfig() {
        System.identityHashCode(new Object());
    }

    public static void probeDelay() {
        Objects.toString("probeDelay");
    }

    public static void probeErrors() {
        Locale.getDefault();
    }

    public static void probeFeedState() {
        System.getProperties();
    }

    public static void probeFeedsCalendar() {
        Calendar.getInstance().clear();
    }

    public static void probeFeedsOptions() {
        Locale.getDefault();
    }

    public static void probeFeedsPopup() {
        Thread.currentThread();
    }

    public static void probeFeedsState() {
        Objects.toString("probeFeedsState");
    }

    public static void probeHash() {
        Objects.hashCode("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void probeInput() {
        Thread.yield();
    }

    public static void probeLayout() {
        System.nanoTime();
    }

    public static void probeLocale() {
        Locale.getDefault();
    }

    public static void probePopupState() {
        System.getProperties();
    }

    public static void probeRuntimeState() {
        Calendar.getInstance().before(new Object());
    }

    public static void probeScheduler() {
        System.nanoTime();
    }

    public static void probeStreams() {
        Thread.yield();
    }

    public static void probeThreads() {
        Thread.activeCount();
    }

    public static void probeUuid() {
        UUID.fromString("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void probeWindow() {
        Locale.getDefault();
    }

    public static void refreshFeedState() {
        System.getProperties();
    }

    public static void refreshFeeds() {
        System.identityHashCode(new Object());
    }

    public static void refreshFeedsCache() {
        Runtime.getRuntime().freeMemory();
    }

    public static void refreshFeedsPopup() {
        Thread.currentThread();
    }

    public static void refreshFeedsState() {
        Objects.toString("refreshFeedsState");
    }

    public static void refreshRuntimeState() {
        Calendar.getInstance().before(new Object());
    }

    public static void resetFeeds() {
        Objects.hashCode("resetFeeds");
    }

    public static void resetPopupState() {
        System.getProperties();
    }

    public static void showFeeds() {
        Locale.getDefault();
    }

    public static void showFeedsBar() {
        Thread.yield();
    }

    public static void showFeedsHint() {
        Locale.getDefault();
    }

    public static void showFeedsPopup() {
        Objects.hashCode("showFeedsPopup");
    }

    public static void startFeedTimer() {
        Calendar.getInstance().before(new Object());
    }

    public static void syncFeedCount() {
        System.getProperties();
    }

    public static void updateFeedFlags() {
        SimpleDateFormat.getInstance().format(new Date(System.currentTimeMillis()));
    }

    public static void updateFeeds() {
        SimpleDateFormat.getInstance().format(new Date(System.currentTimeMillis()));
    }

    public static void updateFeedsPopup() {
        SimpleDateFormat.getInstance().format(new Date(System.currentTimeMillis()));
    }

    public static void updateFeedsState() {
        SimpleDateFormat.getInstance().format(new Date(System.currentTimeMillis()));
    }

    public static void warmFeedCache() {
        Runtime.getRuntime().freeMemory();
    }

    public static void warmUp() {
        Thread.currentThread();
    }
}
