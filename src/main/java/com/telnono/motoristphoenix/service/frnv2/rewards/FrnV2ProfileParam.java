/*
 * Gson body carrying a member's account number with refresh and access tokens; it does not extend
 * WebParam.
 */
package com.telnono.motoristphoenix.service.frnv2.rewards;

import com.google.gson.annotations.SerializedName;

public class FrnV2ProfileParam
{

    @SerializedName("accountNumber")
    private String accountNumber;

    @SerializedName("refreshToken")
    private String refreshToken;

    @SerializedName("memberAccessToken")
    private String memberAccessToken;
}
