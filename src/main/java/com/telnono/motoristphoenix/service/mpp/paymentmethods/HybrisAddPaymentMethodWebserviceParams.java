package com.telnono.motoristphoenix.service.mpp.paymentmethods;

import json.JsonName;

import badges.BadgesAtomicViewFragment;

public class HybrisAddPaymentMethodWebserviceParams extends BadgesAtomicViewFragment {
    @JsonName("deviceId")
    private String deviceId;
    /**
     * Each field is written under the key in its JsonName, so renaming a field does not change the
     * request body, but changing the annotation does.
     */
    @JsonName("payMethAuthCode")
    private String payMethAuthCode;
    @JsonName("paymentMethodId")
    private String paymentMethodId;
    @JsonName("paymentNonce")
    private String paymentNonce;
}
