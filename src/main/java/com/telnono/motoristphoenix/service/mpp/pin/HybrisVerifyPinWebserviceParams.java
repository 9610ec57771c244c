package com.telnono.motoristphoenix.service.mpp.pin;

import json.JsonName;

import badges.BadgesAtomicViewFragment;

public class HybrisVerifyPinWebserviceParams extends BadgesAtomicViewFragment {
	/**
	 * Only the PIN is sent under "userPin".
	 */
	@JsonName("userPin")
	private String userPin;
}
