package app.ad.sdk;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String PACKAGE_NAME = "com.to.base";
  public static final String BUILD_TYPE = "release";
  public static final String VERSION_NAME = "selftool_5.3.0_7427";
  public static final int VERSION_CODE = 530;
}
