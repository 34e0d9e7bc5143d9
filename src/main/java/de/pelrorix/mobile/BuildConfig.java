package de.pelrorix.mobile;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean(null);
  public static final String APPLICATION_ID = "de.pelrorix.mobile";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 30300;
  public static final String VERSION_NAME = "3.3.0";
}
