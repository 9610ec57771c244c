/*
 * Holds the "errorCode" and "errorDescription" values Gson reads from an error response body.
 */
package com.telnono.motoristphoenix.service.mpp;

import com.google.gson.annotations.SerializedName;

public class HybrisWebServiceErrorWrapper {

    @SerializedName("errorCode")
    private String errorCode;

    @SerializedName("errorDescription")
    private String errorDescription;
}
