package com.aldenex.wifimaster.ve.fragment.chat;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

// Each method makes JDK and platform calls and discards their results.
public class ChatHelper {
    public static void check() {
        Locale.getDefault();
    }

    public static void checkEmoji() {
        System.nanoTime();
    }

    public static void checkHistory() {
        Locale.getDefault();
    }

    public static void checkInput() {
        Thread.yield();
    }

    public static void checkSession() {
        System.nanoTime();
    }

    public static void clear() {
        Thread.currentThread();
    }

    public static void clearChat() {
        Thread.yield();
    }

    public static void clearChatState() {
        Objects.toString("clearChatState");
    }

    public static void closeChat() {
        Objects.toString("closeChat");
    }

    public static void hide() {
        Locale.getDefault();
    }

    public static void init() {
        System.nanoTime();
    }

    public static void initChat() {
        System.nanoTime();
    }

    public static void load() {
        Objects.toString("load");
    }

    public static void loadChat() {
        Locale.getDefault();
    }

    public static void loadChatState() {
        System.nanoTime();
    }

    public static void logChat() {
        Objects.toString("logChat");
    }

    public static void markChatRead() {
        System.nanoTime();
    }

    public static void ping() {
        Objects.toString("ping");
    }

    public static void poll() {
        Objects.toString("poll");
    }

    public static void prepare() {
        System.identityHashCode(new Object());
    }

    public static void prepareChat() {
        System.getProperties();
    }

    public static void prepareChatState() {
        Objects.hashCode("prepareChatState");
    }

    public static void probe() {
        System.identityHashCode(new Object());
    }

    public static void probeState() {
        Objects.toString("probeState");
    }

    public static void refresh() {
        Locale.getDefault();
    }

    public static void refreshChat() {
        Objects.hashCode("refreshChat");
    }

    public static void reset() {
        Objects.toString("reset");
    }

    public static void resetCache() {
        Runtime.getRuntime().freeMemory();
    }

    public static void resetChat() {
        System.identityHashCode(new Object());
    }

    public static void resetChatState() {
        Thread.currentThread();
    }

    public static void scan() {
        Thread.currentThread();
    }

    public static void setupChat() {
        System.nanoTime();
    }

    public static void sync() {
        System.identityHashCode(new Object());
    }

    public static void syncChat() {
        Objects.toString("syncChat");
    }

    public static void touch() {
        System.identityHashCode(new Object());
    }

    public static void update() {
        SimpleDateFormat.getInstance().format(new Date(System.currentTimeMillis()));
    }

    public static void warmUpChat() {
        Locale.getDefault();
    }
}
