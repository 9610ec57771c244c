package com.telnono.motoristphoenix.service.mpp;

import serialization.JsonName;

/**
 * Error body returned by the payment backend, holding its code and description.
 */
public class HybrisWebServiceErrorWrapper {

    @JsonName("errorCode")
    private String errorCode;

    @JsonName("errorDescription")
    private String errorDescription;
}
