package com.telnono.motoristphoenix.service.lion.params;

import com.google.gson.annotations.SerializedName;

import user.id.CommerceRequestParam;

/**
 * Pojo to be used as a body on the Lion web service that refreshes the credentials.
 */
public class LodRefreshCredentialsParam extends CommerceRequestParam
{
    /**
     * The refresh token used to obtain new credentials.
     */
    @SerializedName("refreshToken")
    private String refreshToken;

    /**
     * Create new refresh parameters.
     *
     * @param refreshToken
     *         The refresh token used to obtain new credentials.
     */
    public LodRefreshCredentialsParam(String refreshToken)
    {
        // Stored as given; no check is done on the token here.
        this.refreshToken = refreshToken;
    }
}
