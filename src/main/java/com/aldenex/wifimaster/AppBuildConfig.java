package com.aldenex.wifimaster;

/**
 * Constants only; callers inline these at compile time, so edits need recompiling them.
 */
public final class AppBuildConfig {

    // 软件名称
    public static final String APP_NAME="WifiBox";

    // 版本名称
    public static final String VERSION_NAME="1.0.0";

    // 版本号
    public static final int VERSION_CODE = 100;

    // 是否为调试模式
    public static final boolean DEBUG_MODE=false;

    // 包名
    public static final String PACKAGE_NAME="com.wifi.box.junior";

    // 构建类型 (debug/release)
    public static final String BUILD_TYPE="release";

}
