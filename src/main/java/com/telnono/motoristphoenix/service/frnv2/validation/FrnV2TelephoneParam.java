package com.telnono.motoristphoenix.service.frnv2.validation;

import app.json.JsonName;

/**
 * Pairs the telephone number to validate with the access token that authorizes the call.
 */
public class FrnV2TelephoneParam
{
    @JsonName("telephone")
    private String telephone;

    @JsonName("accessToken")
    private String accessToken;
}
