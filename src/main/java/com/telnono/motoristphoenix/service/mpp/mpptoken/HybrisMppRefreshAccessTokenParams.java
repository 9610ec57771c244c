package com.telnono.motoristphoenix.service.mpp.mpptoken;

import json.JsonName;

import badges.BadgesAtomicViewFragment;

public class HybrisMppRefreshAccessTokenParams extends BadgesAtomicViewFragment {
    /**
     * Serialized under "refreshToken"; the field name and JSON key are the same here.
     */
    @JsonName("refreshToken")
    private String refreshToken;
}
