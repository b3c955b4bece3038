package com.norvonia.clickfree;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
    public static final boolean DEBUG = Boolean.parseBoolean("false");
    public static final String APPLICATION_ID = "com.norvonia.clickfree";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "clickfree";
    public static final int VERSION_CODE = 91;
    public static final String VERSION_NAME = "1.0.36.4";
}
