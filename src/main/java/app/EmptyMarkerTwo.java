package app;

/**
 * Has no state, just like EmptyMarkerOne; each method makes JDK calls and discards their results.
 */
public class EmptyMarkerTwo{
    public static void finalizeStartup() {
        Thread.yield();
    }

    public static void prepareStartup() {
        System.getProperties();
    }
}
