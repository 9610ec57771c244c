/*
 * Gson holder for a loyalty-card change prompt: a title, a message and continue and cancel button
 * labels, each null if its key is absent.
 */
package com.cynovia.common.model.global.translations;

import com.google.gson.annotations.SerializedName;

public final class PaymentsSettingsChangeLoyalty {

    @SerializedName("title_text")
    public String titleText;

    @SerializedName("message_text")
    public String messageText;

    @SerializedName("continue_button")
    public String continueButton;

    @SerializedName("cancel_button")
    public String cancelButton;

}
