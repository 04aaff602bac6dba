package com.welvorio;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.welvorio.gangtie";
  public static final String BUILD_TYPE = "release";
  public static final String VERSION_NAME = "3.8.5";
  public static final int VERSION_CODE = 129;
}
