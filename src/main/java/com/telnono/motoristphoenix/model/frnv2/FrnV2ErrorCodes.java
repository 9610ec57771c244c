package com.telnono.motoristphoenix.model.frnv2;

/**
 * Numeric error codes returned by the FRN v2 service.
 */
public class FrnV2ErrorCodes {

    /**
     * API service unavailable error code
     */
    public static final int FR_SERVICE_UNAVAILABLE = 1001;

    /**
     * Access token for member is expired
     */
    public static final int MEMBER_ACCESS_TOKEN_EXPIRED = 105;

    /**
     * Missing or invalid access token for member
     */
    public static final int MEMBER_ACCESS_TOKEN_NOT_VALID = 1070;
}
