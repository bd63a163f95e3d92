package device.identifier.vivo;

/**
 * Compile-time constants are inlined into callers, so changes need their recompilation.
 */
public final class VivoConfig {
    public static final String buildType = "release";
    public static final boolean debugEnabled = false;
    public static final String libraryFile = "1.0.0.1.jar";
    public static final String packageName = "com.vivo.identifier";
    public static final String tag = "";
    public static final int versionCode = 1;
}
