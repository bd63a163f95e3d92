package com.aldenex.wifimaster.ve.fragment.main;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;
import java.util.UUID;
import jdk.net.Sockets;

// Each method makes JDK and platform calls and discards their results.
public class MainProbe {
    public static void check() {
        Locale.getDefault();
    }

    public static void checkBadge() {
        Locale.getDefault();
    }

    public static void checkBadges() {
        System.identityHashCode(new Object());
    }

    public static void checkBanner() {
        System.getProperties();
    }

    public static void checkMain() {
        Objects.toString("checkMain");
    }

    public static void checkMenu() {
        System.identityHashCode(new Object());
    }

    public static void checkPager() {
        Objects.toString("checkPager");
    }

    public static void checkPages() {
        Locale.getDefault();
    }

    public static void checkTabs() {
        System.identityHashCode(new Object());
    }

    public static void clearState() {
        Locale.getDefault();
    }

    public static void clearSystemProperty() {
        System.clearProperty("abc");
    }

    public static void formatCurrentTime() {
        Calendar.getInstance().before(new Object());
    }

    public static void formatDateAndDisable() {
        SimpleDateFormat.getInstance().format(new Date(System.currentTimeMillis()));
    }

    public static void generateUuid() {
        UUID.randomUUID();
    }

    public static void hashObject() {
        Objects.hashCode("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void load() {
        Objects.toString("load");
    }

    public static void ping() {
        Objects.toString("ping");
    }

    public static void poll() {
        Objects.toString("poll");
    }

    public static void probeFrames() {
        System.nanoTime();
    }

    public static void probeMainState() {
        System.identityHashCode(new Object());
    }

    public static void probeSockets() {
        Sockets.supportedOptions(null);
    }

    public static void probeTabs() {
        System.getProperties();
    }

    public static void probeWindow() {
        Locale.getDefault();
    }

    public static void scan() {
        Thread.currentThread();
    }

    public static void sync() {
        System.identityHashCode(new Object());
    }

    public static void touch() {
        System.identityHashCode(new Object());
    }

    public static void trace() {
        Thread.yield();
    }
}
