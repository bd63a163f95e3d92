package clean;

import java.util.Calendar;

// Each method makes JDK and platform calls and discards their results.
public class CacheCleaner {
    public static void probeCacheDir() {
        Runtime.getRuntime().freeMemory();
    }

    public static void probeCacheEntries() {
        Runtime.getRuntime().freeMemory();
    }

    public static void probeCacheFiles() {
        Runtime.getRuntime().freeMemory();
    }

    public static void probeCacheIndex() {
        Runtime.getRuntime().freeMemory();
    }

    public static void probeCacheLock() {
        Thread.holdsLock(new Object()); Runtime.getRuntime().freeMemory();
    }

    public static void probeCacheSize() {
        Runtime.getRuntime().freeMemory();
    }

    public static void probeCacheState() {
        Runtime.getRuntime().freeMemory();
    }

    public static void probeCacheTime() {
        Calendar.getInstance().before(new Object()); Runtime.getRuntime().freeMemory();
    }
}
