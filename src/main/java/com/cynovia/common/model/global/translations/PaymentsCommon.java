package com.cynovia.common.model.global.translations;

import json.JsonName;

/**
 * Holds the shared payment texts for units, prices and invalid payment instruments.
 */
public class PaymentsCommon {

    /**
     * Both "per_gall" and "price_per_gal" exist as separate keys. Note the double l in the first
     * one.
     */
    @JsonName("per_gall")
    public String perGall;

    @JsonName("price_per_gal")
    public String pricePerGal;

    @JsonName("discount_price")
    public String discountPrice;

    @JsonName("discount_per_gal")
    public String discountPerGal;

    @JsonName("amount_gal")
    public String amountGal;

    /**
     * The unit labels are for gallons, dollars and cents.
     */
    @JsonName("unity_gal")
    public String unityGal;

    @JsonName("unity_dollar")
    public String unityDollar;

    @JsonName("unity_cent")
    public String unityCent;

    @JsonName("multiplier")
    public String multiplier;

    @JsonName("message_payment_instrument_invalid")
    public String messagePaymentInstrumentInvalid;

    @JsonName("title_payment_instrument_invalid")
    public String titlePaymentInstrumentInvalid;

    @JsonName("button_payment_instrument_invalid")
    public String buttonPaymentInstrumentInvalid;

}
