/*
 * Gson data holder for one JSON object of receipt strings: each public field gets the value under
 * the key in its @SerializedName, and any key missing from the JSON leaves its field null, so
 * readers must check before use.
 */
package com.cynovia.common.model.global.translations;

import com.google.gson.annotations.SerializedName;

public class PaymentsSampusReceipt {

    @SerializedName("summary")
    public String summary;

    @SerializedName("car_wash")
    public String carWash;

    @SerializedName("instore_purchased_items")
    public String instorePurchasedItems;

    @SerializedName("purchased_items")
    public String purchasedItems;

    @SerializedName("subtotal")
    public String subtotal;

    @SerializedName("taxes")
    public String taxes;

    @SerializedName("extra_discount")
    public String extra_discount;

    @SerializedName("total")
    public String total;

    @SerializedName("expiry_date")
    public String expiryDate;

    @SerializedName("car_wash_code")
    public String carWashCode;
}
