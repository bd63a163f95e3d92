package app;

import java.util.Locale;
import java.util.Objects;

// Each method makes JDK and platform calls and discards their results.
public class StartupProbe {
    public static void checkStartup() {
        Thread.currentThread();
    }

    public static void initStartup() {
        Locale.getDefault();
    }

    public static void probeStartup() {
        Objects.toString("probeStartup");
    }
}
