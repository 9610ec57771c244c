/*
 * Holds the translated strings for the GPS confirmation screen, filled by Gson from JSON keys; any
 * key absent from the input leaves its field null.
 */
package com.cynovia.common.model.global.translations;

import com.google.gson.annotations.SerializedName;

public class PaymentsGpsConfirmation {

    @SerializedName("title")
    public String title;

    @SerializedName("pump_number_title")
    public String pumpNumberTitle;

    @SerializedName("pump_number_confirmation_text")
    public String pumpNumberConfirmationText;

    @SerializedName("fuelling_value_title")
    public String fuellingValueTitle;

    @SerializedName("fuelling_value_subtitle")
    public String fuellingValueSubtitle;

    /**
     * This key is separate from fuelling_value_subtitle, and both fields are filled independently;
     * this class holds both and does not choose which one is shown.
     */
    @SerializedName("b2b_fuelling_value_subtitle")
    public String b2bFuellingValueSubtitle;

    @SerializedName("payment_method_title")
    public String paymentMethodTitle;

    @SerializedName("button_confirm")
    public String buttonConfirm;

    @SerializedName("change_card")
    public String changeCard;
}
