/*
 * Maps the JSON reply of an Adobe campaign call and turns its text fields into boolean checks, so
 * callers never compare raw strings themselves.
 */
package com.telnono.motoristphoenix.model.loyalty.lion.adobe;

import com.google.gson.annotations.SerializedName;

/**
 * Wraps information about a adobe campaign call.
 */
public class AdobeCampaignResult {

    @SerializedName("status")
    private String status;

    @SerializedName("signup")
    private String signup;

    /**
     * Only the exact lowercase text "true" counts; null, "TRUE" or anything else gives false, so
     * this never returns null.
     */
    public Boolean getSignup() {
        return "true".equals(signup);
    }

    /**
     * Only the exact text "success" counts as ok, and a missing status gives false.
     */
    public boolean isStatusOk() {
        return "success".equals(status);
    }

    public String getStatus() {
        return status;
    }
}
