package com.cynovia.common.util;

/**
 * The device security check payments require (attestation that the device is not rooted or
 * tampered with). The attestation service is not reachable from this build, so no check has
 * passed and payments that require it are refused.
 */
public final class SecurityCheckUtils {

    private static volatile boolean securityCheckPassed;

    private SecurityCheckUtils() {
    }

    /** @return true only once a device security check has passed. */
    public static boolean isSecurityCheckPassed() {
        return securityCheckPassed;
    }
}
