package com.cynovia.common.model.global.translations;

import serialization.JsonName;

/**
 * Strings for the screen that reconnects PayPal, plus the block shown for an account change.
 */
public final class PaymentsReconnectPaypal {

    @JsonName("top_title")
    public String topTitle;

    @JsonName("top_subtitle")
    public String topSubtitle;

    @JsonName("content_title")
    public String contentTitle;

    @JsonName("content_subtitle")
    public String contentSubtitle;

    @JsonName("continue_button")
    public String continueButton;

    /**
     * The account-change block has its own text and continue keys, separate from
     * "continue_button".
     */
    @JsonName("paypal_account_change_block_text")
    public String paypalAccountChangeBlockText;

    @JsonName("paypal_account_change_block_continue")
    public String paypalAccountChangeBlockContinue;
}
