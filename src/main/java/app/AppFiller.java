package app;

import java.util.Objects;

// Each method makes JDK and platform calls and discards their results.
public class AppFiller {
    public static void flutter() {
        System.identityHashCode(new Object());
    }

    public static void ripple() {
        Objects.toString("ripple");
    }

    public static void sway() {
        Objects.toString("sway");
    }
}
