package io.soltalix.support.android.base;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public class BR {
  public static final int _all = 0;

  public static final int item = 1;
}
