package com.cynovia.common.model.global.translations;

import json.JsonName;

/**
 * Labels for the start fuelling screen, including the slide-to-cancel button and its yes/no
 * confirmation alert.
 */
public final class PaymentsStartFuelling {

    @JsonName("top_title")
    public String topTitle;

    @JsonName("top_subtitle")
    public String topSubtitle;

    @JsonName("content_title")
    public String contentTitle;

    @JsonName("content_subtitle")
    public String contentSubtitle;

    @JsonName("b2b_dialog_products_button")
    public String b2bDialogProductsButton;

    @JsonName("b2b_dialog_products_title")
    public String b2bDialogProductsTitle;

    @JsonName("button_slide_to_cancel")
    public String buttonSlideToCancel;

    @JsonName("alert_cancel_confirmation_message")
    public String alertCancelConfirmationMessage;

    @JsonName("alert_button_no")
    public String alertButtonNo;

    @JsonName("alert_button_yes")
    public String alertButtonYes;
}
