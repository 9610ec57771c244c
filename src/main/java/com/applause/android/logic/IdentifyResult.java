package com.applause.android.logic;

import com.applause.android.util.Protocol;

/**
 * The result of identification, converted from
 * the status in the server's JSON response.
 * 
 */
public enum IdentifyResult {
    OK,
    WRONG_APPLICATION,
    WRONG_MODE,
    WRONG_LIBRARY,

    // Represents the case of absent network connection
    OFFLINE;

    /**
     * Convert server status string to enum value.
     * Status OK : OK
     * Status bad application : WRONG_APPLICATION
     * Anything else : OFFLINE
     * @param identify - JSON status to convert
     * @return enum application status
     */
    public static IdentifyResult fromString(String identify) {
        // Any status other than OK and BAD_APPLICATION maps to OFFLINE; WRONG_MODE and
        // WRONG_LIBRARY are never produced here.
        Protocol.SC.StatusType status = Protocol.SC.StatusType.fromString(identify);

        IdentifyResult result = OFFLINE;
        switch (status) {
            case OK:
                result = OK;
                break;
            case BAD_APPLICATION:
                result = WRONG_APPLICATION;
                break;
            default:
                result = OFFLINE;
        }

        return result;
    }

    /**
     * @return true if the result is OK or OFFLINE
     */
    public boolean isOK() {
        // OFFLINE counts as OK so that a missing connection does not block the library.
        return this == IdentifyResult.OK || this == OFFLINE;
    }
}
