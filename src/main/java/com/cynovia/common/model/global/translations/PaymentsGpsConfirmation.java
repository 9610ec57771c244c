package com.cynovia.common.model.global.translations;

import serialization.JsonName;

/**
 * Translated strings for the GPS confirmation screen. The pump number, fuelling value and payment
 * method parts each have their own key.
 */
public class PaymentsGpsConfirmation {

    @JsonName("title")
    public String title;

    @JsonName("pump_number_title")
    public String pumpNumberTitle;

    @JsonName("pump_number_confirmation_text")
    public String pumpNumberConfirmationText;

    @JsonName("fuelling_value_title")
    public String fuellingValueTitle;

    @JsonName("fuelling_value_subtitle")
    public String fuellingValueSubtitle;

    /**
     * A separate key from "fuelling_value_subtitle", so B2B text can differ from the standard
     * text.
     */
    @JsonName("b2b_fuelling_value_subtitle")
    public String b2bFuellingValueSubtitle;

    @JsonName("payment_method_title")
    public String paymentMethodTitle;

    @JsonName("button_confirm")
    public String buttonConfirm;

    @JsonName("change_card")
    public String changeCard;
}
