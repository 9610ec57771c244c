package com.cynovia.common.model.global.translations;

import json.JsonName;

/**
 * Holds the receipt labels read from the translations JSON; each field is filled from the key
 * named in its JsonName annotation, not from the field name.
 */
public class PaymentsSampusReceipt {

    @JsonName("summary")
    public String summary;

    @JsonName("car_wash")
    public String carWash;

    @JsonName("instore_purchased_items")
    public String instorePurchasedItems;

    @JsonName("purchased_items")
    public String purchasedItems;

    @JsonName("subtotal")
    public String subtotal;

    @JsonName("taxes")
    public String taxes;

    /**
     * The field name keeps the JSON key's underscore spelling, unlike its neighbours; renaming it
     * changes every reference but not the key it is read from.
     */
    @JsonName("extra_discount")
    public String extra_discount;

    @JsonName("total")
    public String total;

    @JsonName("expiry_date")
    public String expiryDate;

    @JsonName("car_wash_code")
    public String carWashCode;
}
