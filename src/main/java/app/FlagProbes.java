package app;

import java.util.Calendar;
import java.util.Locale;

// Each method makes JDK and platform calls and discards their results.
public class FlagProbes {
    public static void probeFields() {
        Thread.currentThread();
    }

    public static void probeSystemProperties() {
        System.getProperties();
    }

    public static void runLocaleProbe() {
        Locale.getDefault();
    }

    public static void runTimestampCheck() {
        Calendar.getInstance().before(new Object());
    }
}
