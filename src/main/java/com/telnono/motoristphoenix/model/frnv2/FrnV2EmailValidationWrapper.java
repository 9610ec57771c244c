/*
 * Gson target for an email validation response that carries only a status string.
 */
package com.telnono.motoristphoenix.model.frnv2;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class FrnV2EmailValidationWrapper {

    @SerializedName("status")
    private String status;

    public String getStatus() {
        return status;
    }

}
