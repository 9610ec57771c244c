/*
 * Gson body pairing an email address with an access token for a validation request.
 */
package com.telnono.motoristphoenix.service.frnv2.validation;

import com.google.gson.annotations.SerializedName;

public class FrnV2EmailParam
{
    @SerializedName("email")
    private String email;

    @SerializedName("accessToken")
    private String accessToken;
}
