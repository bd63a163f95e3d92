package app;

import java.util.Locale;

// Each method makes JDK and platform calls and discards their results.
public class Probe {
    public static void report() {
        System.nanoTime();
    }

    public static void verify() {
        Locale.getDefault();
    }
}
