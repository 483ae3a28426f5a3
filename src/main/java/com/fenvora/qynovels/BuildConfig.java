/**
 * Automatically generated file by Android's build; written here by hand, since aapt does not make it.
 */
package com.fenvora.qynovels;

public final class BuildConfig {
  public static final String APPLICATION_ID = "com.fenvora.qynovels";
}
