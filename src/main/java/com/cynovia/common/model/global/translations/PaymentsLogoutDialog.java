/*
 * Holds the logout dialog's message and two button labels, filled by Gson by key.
 */
package com.cynovia.common.model.global.translations;

import com.google.gson.annotations.SerializedName;

public class PaymentsLogoutDialog {

    @SerializedName("message")
    public String message;

    @SerializedName("negative_button")
    public String negativeButton;

    @SerializedName("positive_button")
    public String positiveButton;
}
