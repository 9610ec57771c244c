package com.telnono.motoristphoenix.service.frnv2.rewards;

import app.json.JsonName;

/**
 * Unlike most of these params it does not extend WebParam.
 */
public class FrnV2ProfileParam
{

    @JsonName("accountNumber")
    private String accountNumber;

    @JsonName("refreshToken")
    private String refreshToken;

    @JsonName("memberAccessToken")
    private String memberAccessToken;
}
