package com.telnono.motoristphoenix.model.sso;

import com.google.gson.annotations.SerializedName;

/**
 * Wraps the model for profile.
 */
public class SsoProfileWrapper
{

    /**
     * Serialised under the "profile" key, which wraps the profile in an outer object for requests
     * and responses.
     */
    @SerializedName("profile")
    private SsoProfile ssoProfile;

    /**
     * Add the profile.
     *
     * @param ssoProfile The sso profile.
     */
    public SsoProfileWrapper(final SsoProfile ssoProfile)
    {
        this.ssoProfile = ssoProfile;
    }

    /**
     * Get the sso profile.
     *
     * @return The given value.
     */
    public SsoProfile getSsoProfile()
    {
        return this.ssoProfile;
    }

    /**
     * Sets the sso profile.
     *
     * @param ssoProfile The value to be set.
     */
    public void setSsoProfile(final SsoProfile ssoProfile)
    {
        this.ssoProfile = ssoProfile;
    }
}
