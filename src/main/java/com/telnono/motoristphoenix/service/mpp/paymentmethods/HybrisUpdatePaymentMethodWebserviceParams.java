package com.telnono.motoristphoenix.service.mpp.paymentmethods;

import json.JsonName;

import badges.BadgesAtomicViewFragment;

public class HybrisUpdatePaymentMethodWebserviceParams extends BadgesAtomicViewFragment {
    @JsonName("deviceId")
    private String deviceId;
    @JsonName("paymentMethodId")
    private String paymentMethodId;
    /**
     * Update carries no payMethAuthCode, unlike the add request.
     */
    @JsonName("paymentNonce")
    private String paymentNonce;
}
