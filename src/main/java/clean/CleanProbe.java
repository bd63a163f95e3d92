package clean;

import java.util.Locale;
import java.util.Objects;

// Each method makes JDK and platform calls and discards their results.
public class CleanProbe {
    public static void check() {
        Locale.getDefault();
    }

    public static void checkJunk() {
        Objects.hashCode("checkJunk");
    }

    public static void cleanCache() {
        Runtime.getRuntime().freeMemory();
    }

    public static void cleanChannel() {
        System.getProperties();
    }

    public static void cleanLogs() {
        System.nanoTime();
    }

    public static void cleanTemp() {
        System.identityHashCode(new Object());
    }

    public static void clearJunk() {
        System.identityHashCode(new Object());
    }

    public static void finish() {
        Objects.hashCode("finish");
    }

    public static void listJunk() {
        Objects.hashCode("listJunk");
    }

    public static void load() {
        Objects.toString("load");
    }

    public static void markJunk() {
        System.getProperties();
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

    public static void probe() {
        System.identityHashCode(new Object());
    }

    public static void refresh() {
        Locale.getDefault();
    }

    public static void reset() {
        Objects.toString("reset");
    }

    public static void sample() {
        Locale.getDefault();
    }

    public static void scan() {
        Thread.currentThread();
    }

    public static void scanCache() {
        Runtime.getRuntime().freeMemory();
    }

    public static void scanJunk() {
        System.identityHashCode(new Object());
    }

    public static void scanLogs() {
        System.getProperties();
    }

    public static void sizeJunk() {
        Objects.toString("sizeJunk");
    }

    public static void sortJunk() {
        Objects.hashCode("sortJunk");
    }

    public static void start() {
        System.getProperties();
    }

    public static void sync() {
        System.identityHashCode(new Object());
    }

    public static void touch() {
        System.identityHashCode(new Object());
    }

    public static void verify() {
        Locale.getDefault();
    }
}
