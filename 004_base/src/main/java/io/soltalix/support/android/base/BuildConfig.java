package io.soltalix.support.android.base;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "io.soltalix.support.android.base";
  public static final String BUILD_TYPE = "release";
}
