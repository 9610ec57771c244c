/*
 * Gson request body with deviceId, paymentMethodId and paymentNonce. These are the same fields as
 * the add-payment-method params, minus payMethAuthCode.
 */
package com.telnono.motoristphoenix.service.mpp.paymentmethods;

import com.google.gson.annotations.SerializedName;

import badges.HybrisBaseParams;

public class HybrisUpdatePaymentMethodWebserviceParams extends HybrisBaseParams {
    @SerializedName("deviceId")
    private String deviceId;
    @SerializedName("paymentMethodId")
    private String paymentMethodId;
    @SerializedName("paymentNonce")
    private String paymentNonce;
}
