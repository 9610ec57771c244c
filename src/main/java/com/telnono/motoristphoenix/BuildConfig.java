package com.telnono.motoristphoenix;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.cynovia.sitibv.motorist";
  public static final String BUILD_TYPE = "release";
  /** The flavour this build runs as; a run may pick another one with the setting motorist.flavor. */
  public static final String FLAVOR = System.getProperty("motorist.flavor", "prodMppProd");
  public static final int VERSION_CODE = 71220;
  public static final String VERSION_NAME = "7.1.2";
  public static final String BuildNumber = "null";
  public static final String FLAVOR_environment = "prod";
  public static final String FLAVOR_mppenv = "mppProd";
}
