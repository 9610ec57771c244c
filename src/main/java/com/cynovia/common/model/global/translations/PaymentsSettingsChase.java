/*
 * Gson holder for a payment-account section with a disconnect action and its confirmation dialog,
 * whose positive and negative button labels are separate fields; missing keys leave null.
 */
package com.cynovia.common.model.global.translations;

import com.google.gson.annotations.SerializedName;

public class PaymentsSettingsChase {

    @SerializedName("chase_pay_title")
    public String chasePayTitle;

    @SerializedName("disconnect_chase_text")
    public String disconnectChaseText;

    @SerializedName("disconnect_chase_dialog_text")
    public String disconnectChaseDialogText;

    @SerializedName("disconnect_chase_dialog_positive_button")
    public String disconnectChaseDialogPositiveButton;

    @SerializedName("disconnect_chase_dialog_negative_button")
    public String disconnectChaseDialogNegativeButton;
}
