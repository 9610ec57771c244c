package com.telnono.motoristphoenix.service.frnv2.memberaccesstoken;

import com.google.gson.annotations.SerializedName;
import app.web.WebParam;

/**
 * Parameters used to refresh the access token of the frn member.
 */

public class FrnV2MemberRefreshAccessTokenParams extends WebParam
{
    /**
     * Both values identify the member whose access token is to be refreshed.
     */
    @SerializedName("accountNumber")
    private String accountNumber;

    @SerializedName("memberRefreshToken")
    private String memberRefreshToken;
}
