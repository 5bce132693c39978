package com.calnomex.musicianstudio;

public final class BuildConfig {
  public static final boolean DEBUG = true;
}
