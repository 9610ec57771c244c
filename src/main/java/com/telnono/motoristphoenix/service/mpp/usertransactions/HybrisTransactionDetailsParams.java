package com.telnono.motoristphoenix.service.mpp.usertransactions;

import json.JsonName;

import badges.BadgesAtomicViewFragment;

public class HybrisTransactionDetailsParams extends BadgesAtomicViewFragment {
	/**
	 * The transaction id sent under "mppTransactionId".
	 */
	@JsonName("mppTransactionId")
	private String mppTransactionId;
}
