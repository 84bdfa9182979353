package com.belvemex.solipyramid;

public final class BuildConfig {
  public final static boolean DEBUG = false;
}
