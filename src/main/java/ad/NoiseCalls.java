package ad;

import java.util.Objects;

// Each method makes JDK and platform calls and discards their results.
public class NoiseCalls {
    public static void ping() {
        Objects.toString("ping");
    }

    public static void poke() {
        Thread.currentThread();
    }
}
