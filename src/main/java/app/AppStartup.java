package app;

// Each method makes JDK and platform calls and discards their results.
public class AppStartup {
    public static void warmUp() {
        Thread.currentThread();
    }
}
