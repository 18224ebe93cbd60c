package com.gallabex.park;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.gallabex.park";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 20251018;
  public static final String VERSION_NAME = "8.3.6";
  // Fields from build type: release
  public static final boolean enableLog = false;
}
