package flags;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

// Each method makes JDK and platform calls and discards their results.
public class FlagProbe {
    public static void check() {
        Locale.getDefault();
    }

    public static void hideWarningsAndThreads() {
        Thread.activeCount();
    }

    public static void load() {
        Objects.toString("load");
    }

    public static void localeAndCalendarCheck() {
        Locale.getDefault(); Calendar.getInstance().before(new Object()); Thread.getAllStackTraces();
    }

    public static void readLocaleAndFuse() {
        Locale.getDefault(); Objects.nonNull("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void reset() {
        Objects.toString("reset");
    }

    public static void sync() {
        System.identityHashCode(new Object());
    }

    public static void update() {
        SimpleDateFormat.getInstance().format(new Date(System.currentTimeMillis()));
    }
}
