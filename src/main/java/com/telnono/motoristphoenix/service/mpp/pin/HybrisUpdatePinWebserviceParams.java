package com.telnono.motoristphoenix.service.mpp.pin;

import json.JsonName;

import badges.BadgesAtomicViewFragment;

public class HybrisUpdatePinWebserviceParams extends BadgesAtomicViewFragment {
    /**
     * The current PIN is sent together with the new one.
     */
    @JsonName("currentUserPin")
    private String currentUserPin;
    @JsonName("newUserPin")
	private String newUserPin;
}
