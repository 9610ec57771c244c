package com.cynovia.common.model.paymenterrorcode;

import com.google.gson.annotations.SerializedName;

/**
 * A payment error code of the market config with the message to show for it.
 */
public class PaymentErrorCodes {

    @SerializedName("code")
    private String code;

    @SerializedName("message")
    private String message;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
