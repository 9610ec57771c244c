package com.telnono.motoristphoenix.service.mpp.usertransactions;

import json.JsonName;

import badges.BadgesAtomicViewFragment;

public class HybrisGetTransactionListParams extends BadgesAtomicViewFragment {
    /**
     * Here "type" is a String, unlike the int in the retrieve payment methods params.
     */
    @JsonName("type")
	private String type;
}
