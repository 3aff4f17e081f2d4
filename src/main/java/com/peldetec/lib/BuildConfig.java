package com.peldetec.lib;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final boolean LEO_DEBUG = Boolean.parseBoolean("false");
  public static final String LIBRARY_PACKAGE_NAME = "com.peldetec.lib";
  public static final String BUILD_TYPE = "release";
  public static final String BASE_URL = "https://api.example/app4_0/";
  public static final String KOUHIGH_KEY = "YOUR_APP_KEY";
  public static final String KH_EY = "YOUR_SECRET_KEY";
}
