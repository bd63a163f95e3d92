package com.to.lib_tosdk;

/**
 * Build constants: release build, DEBUG false, version 1.0, code 1.
 */
public final class BuildConfig {
    @Deprecated
    public static final String APPLICATION_ID = "com.to.lib_tosdk";
    public static final String LEGACY_PACKAGE_NAME = "com.to.lib_tosdk";
    public static final String VERSION_NAME = "1.0";
    public static final int VERSION_CODE = 1;
    public static final String FLAVOR = "";
    public static final boolean DEBUG = false;
    public static final String BUILD_TYPE = "release";
}
