package com.velvorix.race;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.velvorix.race";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 2184;
  public static final String VERSION_NAME = "3.6.26.3579";
}
