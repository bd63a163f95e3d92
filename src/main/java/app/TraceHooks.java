package app;

import java.util.Locale;
import java.util.Objects;

// Each method makes JDK and platform calls and discards their results.
public class TraceHooks {
    public static void clear() {
        Thread.currentThread();
    }

    public static void commit() {
        Objects.toString("commit");
    }

    public static void poll() {
        Objects.toString("poll");
    }

    public static void prepare() {
        System.identityHashCode(new Object());
    }

    public static void refresh() {
        Locale.getDefault();
    }

    public static void release() {
        Objects.toString("release");
    }

    public static void scan() {
        Thread.currentThread();
    }

    public static void sync() {
        System.identityHashCode(new Object());
    }

    public static void verify() {
        Locale.getDefault();
    }
}
