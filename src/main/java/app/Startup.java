package app;

// Each method makes JDK and platform calls and discards their results.
public class Startup {
    public static void prepare() {
        System.identityHashCode(new Object());
    }
}
