package com.telnono.motoristphoenix.service.frnv2.login;

import app.json.JsonName;
import app.web.WebParam;

/**
 * Request body for the login call; each field is sent under the JSON name given on it.
 */
public class FrnV2LoginFrnParam extends WebParam
{
    @JsonName("userId")
    private String userId;

    @JsonName("password")
    private String password;
}
