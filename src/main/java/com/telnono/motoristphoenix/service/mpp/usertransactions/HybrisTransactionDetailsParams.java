package com.telnono.motoristphoenix.service.mpp.usertransactions;

import com.google.gson.annotations.SerializedName;

import badges.BadgesAtomicViewFragment;

public class HybrisTransactionDetailsParams extends BadgesAtomicViewFragment {
	/**
	 * The transaction id sent under "mppTransactionId".
	 */
	@SerializedName("mppTransactionId")
	private String mppTransactionId;
}
