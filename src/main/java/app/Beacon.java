package app;

import java.util.Objects;

// Each method makes JDK and platform calls and discards their results.
public class Beacon {
    public static void flush() {
        System.getProperties();
    }

    public static void ping() {
        Objects.toString("ping");
    }

    public static void pulse() {
        System.identityHashCode(new Object());
    }

    public static void reset() {
        Objects.toString("reset");
    }
}
