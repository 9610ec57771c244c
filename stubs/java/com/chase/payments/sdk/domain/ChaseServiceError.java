package com.chase.payments.sdk.domain;

import java.io.Serializable;

/**
 * Stand-in for the Chase Pay SDK's service error (one entry of a response's error list); the SDK
 * is not served by any registry.
 */
public class ChaseServiceError implements Serializable {

    private String code;
    private String message;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
