package clean;

import java.util.Objects;

// Each method makes JDK and platform calls and discards their results.
public class CleanFiller {
    public static void churn() {
        System.nanoTime();
    }

    public static void drift() {
        System.nanoTime();
    }

    public static void idle() {
        Objects.toString("idle");
    }

    public static void shuffle() {
        Thread.yield();
    }

    public static void spin() {
        System.getProperties();
    }

    public static void stir() {
        System.nanoTime();
    }
}
