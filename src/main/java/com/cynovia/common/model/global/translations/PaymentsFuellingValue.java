package com.cynovia.common.model.global.translations;

import serialization.JsonName;

public final class PaymentsFuellingValue {

    @JsonName("text_dispense_amount_tip")
    public String textDispenseAmountTip;

    @JsonName("text_swipe_left")
    public String textSwipeLeft;

    @JsonName("button_continue")
    public String buttonContinue;

    @JsonName("b2b_info_title")
    public String b2bInfoTitle;

    @JsonName("b2b_info_message")
    public String b2bInfoMessage;

    @JsonName("b2b_info_link")
    public String b2bInfoLink;

    @JsonName("alert_message_fuel_amount_selected")
    public String alertMessageFuelAmountSelected;

    @JsonName("top_subtitle")
    public String topSubtitle;

    @JsonName("button_confirm")
    public String buttonConfirm;

    @JsonName("top_title")
    public String topTitle;

    @JsonName("b2b_subtitle")
    public String b2bSubtitle;

    /**
     * The key is "up_to", without a "text_" or "button_" prefix.
     */
    @JsonName("up_to")
    public String upTo;

    @JsonName("b2b_title")
    public String b2bTitle;
}
