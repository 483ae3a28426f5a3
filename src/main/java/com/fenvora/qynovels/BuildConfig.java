/**
 * Automatically generated file by Android's build; written here by hand, since aapt does not make it.
 */
package com.fenvora.qynovels;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.fenvora.qynovels";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0.0";
}
