package clean;

// Each method makes JDK and platform calls and discards their results.
public class CleanTask {
    public static void cancel() {
        System.identityHashCode(new Object());
    }

    public static void clean() {
        Thread.yield();
    }

    public static void scan() {
        Thread.currentThread();
    }
}
