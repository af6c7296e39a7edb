package com.lorromex.app;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "com.lorromex.app";

  public static final String BUILD_TYPE = "release";

  public static final String FLAVOR = "android";

  public static final int VERSION_CODE = 184;

  public static final String VERSION_NAME = "3.0.28";
}
