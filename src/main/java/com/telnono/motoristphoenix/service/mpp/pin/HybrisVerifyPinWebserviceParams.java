package com.telnono.motoristphoenix.service.mpp.pin;

import com.google.gson.annotations.SerializedName;

import badges.BadgesAtomicViewFragment;

public class HybrisVerifyPinWebserviceParams extends BadgesAtomicViewFragment {
	/**
	 * Only the PIN is sent under "userPin".
	 */
	@SerializedName("userPin")
	private String userPin;
}
