package com.telnono.motoristphoenix.service.frnv2.login;

import com.google.gson.annotations.SerializedName;
import app.web.WebParam;

/**
 * Request body for the login call; each field is sent under the JSON name given on it.
 */
public class FrnV2LoginFrnParam extends WebParam
{
    @SerializedName("userId")
    private String userId;

    @SerializedName("password")
    private String password;

    /** The username typed on the login screen is sent as the userId. */
    public final void setUsername(String username)
    {
        this.userId = username;
    }

    public final void setPassword(String password)
    {
        this.password = password;
    }
}
