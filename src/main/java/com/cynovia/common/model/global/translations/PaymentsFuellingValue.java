/*
 * Holds the translated strings for the fuelling-value screen as public fields that Gson fills from
 * JSON, matching each key in a @SerializedName annotation to the field below it. A key missing
 * from the JSON leaves its field null, so callers read these fields directly and must handle null.
 * The b2b_* keys form a separate set of strings next to the standard ones.
 */
package com.cynovia.common.model.global.translations;

import com.google.gson.annotations.SerializedName;

public final class PaymentsFuellingValue {

    @SerializedName("text_dispense_amount_tip")
    public String textDispenseAmountTip;

    @SerializedName("text_swipe_left")
    public String textSwipeLeft;

    @SerializedName("button_continue")
    public String buttonContinue;

    @SerializedName("b2b_info_title")
    public String b2bInfoTitle;

    @SerializedName("b2b_info_message")
    public String b2bInfoMessage;

    /**
     * b2bInfoLink holds whatever string the JSON supplies for this key, the same as every other
     * field; this class does no checking or formatting of it.
     */
    @SerializedName("b2b_info_link")
    public String b2bInfoLink;

    @SerializedName("alert_message_fuel_amount_selected")
    public String alertMessageFuelAmountSelected;

    @SerializedName("top_subtitle")
    public String topSubtitle;

    @SerializedName("button_confirm")
    public String buttonConfirm;

    @SerializedName("top_title")
    public String topTitle;

    @SerializedName("b2b_subtitle")
    public String b2bSubtitle;

    @SerializedName("up_to")
    public String upTo;

    @SerializedName("b2b_title")
    public String b2bTitle;
}
