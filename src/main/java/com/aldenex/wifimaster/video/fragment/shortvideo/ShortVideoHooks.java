package com.aldenex.wifimaster.video.fragment.shortvideo;

import java.util.Objects;

// Each method makes JDK and platform calls and discards their results.
public class ShortVideoHooks {
    public static void load() {
        Objects.toString("load");
    }

    public static void pause() {
        Objects.toString("pause");
    }

    public static void play() {
        System.identityHashCode(new Object());
    }

    public static void reset() {
        Objects.toString("reset");
    }

    public static void seek() {
        System.getProperties();
    }

    public static void stop() {
        Thread.currentThread();
    }
}
