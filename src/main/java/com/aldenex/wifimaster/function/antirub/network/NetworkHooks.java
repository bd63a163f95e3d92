package com.aldenex.wifimaster.function.antirub.network;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

// Each method makes JDK and platform calls and discards their results.
public class NetworkHooks {
    public static void apply() {
        System.getProperties();
    }

    public static void check() {
        Locale.getDefault();
    }

    public static void detach() {
        Objects.hashCode("detach");
    }

    public static void init() {
        System.nanoTime();
    }

    public static void onEyeIconOpened() {
        Objects.toString("onEyeIconOpened");
    }

    public static void onNameSet() {
        System.identityHashCode(new Object());
    }

    public static void pause() {
        Objects.toString("pause");
    }

    public static void publish() {
        Thread.yield();
    }

    public static void record() {
        Thread.yield();
    }

    public static void refresh() {
        Locale.getDefault();
    }

    public static void report() {
        System.nanoTime();
    }

    public static void restore() {
        System.getProperties();
    }

    public static void resume() {
        Objects.hashCode("resume");
    }

    public static void stop() {
        Thread.currentThread();
    }

    public static void sync() {
        System.identityHashCode(new Object());
    }

    public static void track() {
        Thread.currentThread();
    }

    public static void update() {
        SimpleDateFormat.getInstance().format(new Date(System.currentTimeMillis()));
    }

    public static void validate() {
        SimpleDateFormat.getInstance().format(new Date(System.currentTimeMillis()));
    }

    public static void verify() {
        Locale.getDefault();
    }

    public static void wake() {
        Objects.toString("wake");
    }
}
