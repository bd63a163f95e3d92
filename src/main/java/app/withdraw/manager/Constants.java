/*
 * Compile-time build settings: package name, flavor, build type, and a debug flag fixed to false.
 */
package app.withdraw.manager;

/**
 * 构建相关常量
 */
public final class Constants {
    public static final String packageName = "com.to.withdraw";
    public static final String flavor = "selfTool";
    public static final String buildType = "releaseNoMinify";
    public static final boolean debug = false;
}
