package app;

import java.util.Locale;

// Each method makes JDK and platform calls and discards their results.
public class AppWarmup {
    public static void warmAssets() {
        Locale.getDefault();
    }

    public static void warmCaches() {
        Runtime.getRuntime().freeMemory();
    }

    public static void warmClasses() {
        System.nanoTime();
    }

    public static void warmResources() {
        ClassLoader.getSystemResource("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }

    public static void warmViews() {
        System.getProperties();
    }
}
