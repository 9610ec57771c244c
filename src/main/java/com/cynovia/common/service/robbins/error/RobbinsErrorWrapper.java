/*
 * Top-level error envelope whose single "odata.error" key holds the RobbinsError detail.
 */
package com.cynovia.common.service.robbins.error;

import com.google.gson.annotations.SerializedName;

public class RobbinsErrorWrapper {

    @SerializedName("odata.error")
    private RobbinsError error;

    public RobbinsErrorWrapper() {
        super();
    }

    public RobbinsError getError() {
        return error;
    }

}
