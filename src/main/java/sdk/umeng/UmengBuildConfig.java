/*
 * Compile-time constants giving this module's package name, log switch and channel.
 */
package sdk.umeng;

public final class UmengBuildConfig {
    public static final String packageName = "com.to.umeng";
    public static final boolean logEnabled = false;
    public static final String channel = "release";

}
