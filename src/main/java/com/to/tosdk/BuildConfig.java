package com.to.tosdk;

public final class BuildConfig {

    public static final boolean DEBUG = false;
    public static final String PACKAGE_NAME = "com.to.tosdk";
    public static final String SELF_TOOL = "selfTool";
    public static final String RELEASE_NO_MINIFY = "releaseNoMinify";
}
