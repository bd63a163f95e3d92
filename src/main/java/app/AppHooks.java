package app;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

// Each method makes JDK and platform calls and discards their results.
public class AppHooks {
    public static void apply() {
        System.getProperties();
    }

    public static void check() {
        Locale.getDefault();
    }

    public static void clear() {
        Thread.currentThread();
    }

    public static void commit() {
        Objects.toString("commit");
    }

    public static void inspect() {
        Locale.getDefault();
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

    public static void refresh() {
        Locale.getDefault();
    }

    public static void register() {
        System.nanoTime();
    }

    public static void release() {
        Objects.toString("release");
    }

    public static void report() {
        System.nanoTime();
    }

    public static void reset() {
        Objects.toString("reset");
    }

    public static void restore() {
        System.getProperties();
    }

    public static void save() {
        Thread.currentThread();
    }

    public static void sync() {
        System.identityHashCode(new Object());
    }

    public static void validate() {
        SimpleDateFormat.getInstance().format(new Date(System.currentTimeMillis()));
    }

    public static void verify() {
        Locale.getDefault();
    }
}
