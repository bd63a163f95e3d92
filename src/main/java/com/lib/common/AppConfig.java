/*
 * Build constants for the library: a release build with debug off, no flavor, version code 1 and
 * name 1.0.0, and the package name under both keys.
 */
package com.lib.common;

public final class AppConfig {

    public static final String APPLICATION_ID = "com.lib.common";
    public static final String BUILD_TYPE = "release";

    @Deprecated
    public static final String LIBRARY_PACKAGE_LEGACY ="com.lib.common";
    public static final boolean DEBUG = false;
    public static final String FLAVOR = "";
    public static final int VERSION_CODE = 1;
    public static final String VERSION_NAME = "1.0.0";
}
