package com.telnono.motoristphoenix.service.mpp.pin;

import com.google.gson.annotations.SerializedName;

import badges.BadgesAtomicViewFragment;

public class HybrisUpdatePinWebserviceParams extends BadgesAtomicViewFragment {
    /**
     * The current PIN is sent together with the new one.
     */
    @SerializedName("currentUserPin")
    private String currentUserPin;
    @SerializedName("newUserPin")
	private String newUserPin;
}
