package com.telnono.motoristphoenix.service.mpp.pin;

import json.JsonName;

import badges.BadgesAtomicViewFragment;

public class HybrisSetPinWebserviceParams extends BadgesAtomicViewFragment {
    /**
     * Setting a PIN sends both the motorist access token and the SSO auth token along with the
     * PIN.
     */
    @JsonName("motoristAccessToken")
    private String motoristAccessToken;
    @JsonName("ssoAuthToken")
	private String ssoAuthToken;
    @JsonName("userPin")
	private String userPin;
}
