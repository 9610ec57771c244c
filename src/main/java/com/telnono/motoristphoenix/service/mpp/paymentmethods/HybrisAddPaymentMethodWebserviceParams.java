/*
 * Gson request body with four string fields, deviceId, payMethAuthCode, paymentMethodId and
 * paymentNonce, each serialized under its own name and added to the HybrisBaseParams fields.
 */
package com.telnono.motoristphoenix.service.mpp.paymentmethods;

import com.google.gson.annotations.SerializedName;

import badges.HybrisBaseParams;

public class HybrisAddPaymentMethodWebserviceParams extends HybrisBaseParams {
    @SerializedName("deviceId")
    private String deviceId;
    @SerializedName("payMethAuthCode")
    private String payMethAuthCode;
    @SerializedName("paymentMethodId")
    private String paymentMethodId;
    @SerializedName("paymentNonce")
    private String paymentNonce;
}
