package com.telnono.motoristphoenix.service.lion.params;

import com.google.gson.annotations.SerializedName;

import user.id.CommerceRequestParam;

/**
 * Pojo to be used as a body on the Lion web service that obtains the token to create the header authentication.
 */
public class LodAuthenticationParam extends CommerceRequestParam
{
    /**
     * The access code.
     */
    @SerializedName("accessCode")
    private String accessCode;

    /**
     * Create a new login parameters.
     *
     * @param accessCode
     *         The access code.
     */
    public LodAuthenticationParam(String accessCode)
    {
        // Stored as given; no check is done on the code here.
        this.accessCode = accessCode;
    }
}
