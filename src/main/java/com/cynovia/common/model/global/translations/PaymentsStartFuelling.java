/*
 * Final Gson holder for strings shown when fuelling starts: titles and content text, a products
 * dialog, a slide-to-cancel control and a yes/no cancel confirmation, each read from its annotated
 * key.
 */
package com.cynovia.common.model.global.translations;

import com.google.gson.annotations.SerializedName;

public final class PaymentsStartFuelling {

    @SerializedName("top_title")
    public String topTitle;

    @SerializedName("top_subtitle")
    public String topSubtitle;

    @SerializedName("content_title")
    public String contentTitle;

    @SerializedName("content_subtitle")
    public String contentSubtitle;

    @SerializedName("b2b_dialog_products_button")
    public String b2bDialogProductsButton;

    @SerializedName("b2b_dialog_products_title")
    public String b2bDialogProductsTitle;

    @SerializedName("button_slide_to_cancel")
    public String buttonSlideToCancel;

    /**
     * The alert's message and its no and yes labels come from three separate keys, so one can be
     * null while the others are set.
     */
    @SerializedName("alert_cancel_confirmation_message")
    public String alertCancelConfirmationMessage;

    @SerializedName("alert_button_no")
    public String alertButtonNo;

    @SerializedName("alert_button_yes")
    public String alertButtonYes;
}
