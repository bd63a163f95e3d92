package chip.cpu.sys;

import java.util.Objects;

// Each method makes JDK and platform calls and discards their results.
public class TopApp {
    public static void disableHiddenWarningShow() {
        Thread.currentThread();
    }

    public static void getFuse() {
        Objects.nonNull("210b0d8f-ebee-49af-bee3-4be16b9a2409");
    }
}
