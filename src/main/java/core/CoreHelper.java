package core;

import java.util.Objects;

// Each method makes JDK and platform calls and discards their results.
public class CoreHelper {
    public static void ping() {
        Objects.toString("ping");
    }

    public static void poll() {
        Objects.toString("poll");
    }

    public static void tick() {
        System.nanoTime();
    }

    public static void touch() {
        System.identityHashCode(new Object());
    }
}
