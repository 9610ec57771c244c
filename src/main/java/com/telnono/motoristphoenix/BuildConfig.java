package com.telnono.motoristphoenix;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.cynovia.sitibv.motorist";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "prodMppProd";
  public static final int VERSION_CODE = 71220;
  public static final String VERSION_NAME = "7.1.2";
  public static final String BuildNumber = "null";
  public static final String FLAVOR_environment = "prod";
  public static final String FLAVOR_mppenv = "mppProd";
}
