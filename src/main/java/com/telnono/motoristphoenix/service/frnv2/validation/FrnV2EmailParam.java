package com.telnono.motoristphoenix.service.frnv2.validation;

import app.json.JsonName;

/**
 * Pairs the email to validate with the access token that authorizes the call.
 */
public class FrnV2EmailParam
{
    @JsonName("email")
    private String email;

    @JsonName("accessToken")
    private String accessToken;
}
