package device.identifier.miui;

/**
 * Constants are inlined where used; editing them requires recompiling dependents.
 */
public final class MiuiConfig {
    public static final String buildType = "release";
    public static final boolean debugEnabled = false;
    public static final String packageName = "com.miui.deviceid";
    public static final String tag = "";
    public static final int versionCode = 1;
    public static final String version = "1.0";
}
