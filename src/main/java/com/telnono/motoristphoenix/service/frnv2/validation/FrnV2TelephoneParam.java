/*
 * Gson body pairing a telephone number with an access token for a validation request.
 */
package com.telnono.motoristphoenix.service.frnv2.validation;

import com.google.gson.annotations.SerializedName;

public class FrnV2TelephoneParam
{
    @SerializedName("telephone")
    private String telephone;

    @SerializedName("accessToken")
    private String accessToken;
}
