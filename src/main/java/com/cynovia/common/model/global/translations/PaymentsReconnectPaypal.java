/*
 * Holds the translated strings for the reconnect screen and the account-change block notice,
 * filled by Gson from JSON keys. A key missing from the input leaves its field null.
 */
package com.cynovia.common.model.global.translations;

import com.google.gson.annotations.SerializedName;

public final class PaymentsReconnectPaypal {

    @SerializedName("top_title")
    public String topTitle;

    @SerializedName("top_subtitle")
    public String topSubtitle;

    @SerializedName("content_title")
    public String contentTitle;

    @SerializedName("content_subtitle")
    public String contentSubtitle;

    @SerializedName("continue_button")
    public String continueButton;

    /**
     * The paypal_account_change_block_* pair is a separate text and button set from the main
     * screen's content and continue_button.
     */
    @SerializedName("paypal_account_change_block_text")
    public String paypalAccountChangeBlockText;

    @SerializedName("paypal_account_change_block_continue")
    public String paypalAccountChangeBlockContinue;
}
