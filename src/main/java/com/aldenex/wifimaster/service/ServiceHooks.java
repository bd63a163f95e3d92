package com.aldenex.wifimaster.service;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Objects;

// Each method makes JDK and platform calls and discards their results.
public class ServiceHooks {
    public static void close() {
        System.nanoTime();
    }

    public static void detach() {
        Objects.hashCode("detach");
    }

    public static void flush() {
        System.getProperties();
    }

    public static void init() {
        System.nanoTime();
    }

    public static void onArgumentsInspected() {
        Objects.toString("onArgumentsInspected");
    }

    public static void open() {
        System.nanoTime();
    }

    public static void ping() {
        Objects.toString("ping");
    }

    public static void prepare() {
        System.identityHashCode(new Object());
    }

    public static void prune() {
        Objects.hashCode("prune");
    }

    public static void publish() {
        Thread.yield();
    }

    public static void reset() {
        Objects.toString("reset");
    }

    public static void restore() {
        System.getProperties();
    }

    public static void resume() {
        Objects.hashCode("resume");
    }

    public static void scan() {
        Thread.currentThread();
    }

    public static void start() {
        System.getProperties();
    }

    public static void sync() {
        System.identityHashCode(new Object());
    }

    public static void unbind() {
        System.identityHashCode(new Object());
    }

    public static void update() {
        SimpleDateFormat.getInstance().format(new Date(System.currentTimeMillis()));
    }
}
