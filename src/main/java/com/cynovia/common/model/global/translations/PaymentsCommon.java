/*
 * Holds unit, price and discount labels plus the invalid payment instrument title, message and
 * button, each bound by Gson from its key.
 */
package com.cynovia.common.model.global.translations;

import com.google.gson.annotations.SerializedName;

public class PaymentsCommon {

    /**
     * per_gall and price_per_gal are separate keys with different spellings, and each fills only
     * its own field.
     */
    @SerializedName("per_gall")
    public String perGall;

    @SerializedName("price_per_gal")
    public String pricePerGal;

    @SerializedName("discount_price")
    public String discountPrice;

    @SerializedName("discount_per_gal")
    public String discountPerGal;

    @SerializedName("amount_gal")
    public String amountGal;

    @SerializedName("unity_gal")
    public String unityGal;

    @SerializedName("unity_dollar")
    public String unityDollar;

    @SerializedName("unity_cent")
    public String unityCent;

    /**
     * multiplier is a String like every field here. A JSON number under this key is kept as its
     * text, not as a numeric value.
     */
    @SerializedName("multiplier")
    public String multiplier;

    @SerializedName("message_payment_instrument_invalid")
    public String messagePaymentInstrumentInvalid;

    @SerializedName("title_payment_instrument_invalid")
    public String titlePaymentInstrumentInvalid;

    @SerializedName("button_payment_instrument_invalid")
    public String buttonPaymentInstrumentInvalid;

}
