package com.telnono.motoristphoenix.service.frnv2.memberaccesstoken;

import app.json.JsonName;
import app.web.WebParam;

/**
 * Parameters used to refresh the access token of the frn member.
 */

public class FrnV2MemberRefreshAccessTokenParams extends WebParam
{
    /**
     * Both values identify the member whose access token is to be refreshed.
     */
    @JsonName("accountNumber")
    private String accountNumber;

    @JsonName("memberRefreshToken")
    private String memberRefreshToken;
}
