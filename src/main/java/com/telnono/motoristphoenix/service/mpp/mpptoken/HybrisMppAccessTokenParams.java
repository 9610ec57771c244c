package com.telnono.motoristphoenix.service.mpp.mpptoken;

import com.google.gson.annotations.SerializedName;

import badges.BadgesAtomicViewFragment;

public class HybrisMppAccessTokenParams extends BadgesAtomicViewFragment {
    /**
     * The JSON key is "accessCode" while the field holds the SSO access token; the key must match
     * what the endpoint expects.
     */
    @SerializedName("accessCode")
	private String ssoAccessToken;
}
