package com.telnono.motoristphoenix.model.sso;

import com.google.gson.annotations.SerializedName;

/**
 * Request body for the consents update: the consents under a "consents" key.
 */
public class SsoConsentsWrapper
{
    @SerializedName("consents")
    private SsoConsents consents;

    public SsoConsentsWrapper(SsoConsents consents)
    {
        this.consents = consents;
    }

    public SsoConsents getConsents()
    {
        return consents;
    }
}
