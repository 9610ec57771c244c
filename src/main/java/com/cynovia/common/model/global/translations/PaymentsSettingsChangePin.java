/*
 * Final Gson holder for PIN-change strings: labels for the old, new and confirm entries plus three
 * error messages, read by key and null where the JSON omits one.
 */
package com.cynovia.common.model.global.translations;

import com.google.gson.annotations.SerializedName;

public final class PaymentsSettingsChangePin {

    @SerializedName("top_title")
    public String topTitle;

    @SerializedName("text_old_pin")
    public String textOldPin;

    @SerializedName("text_pin")
    public String textPin;

    @SerializedName("text_confirm_pin")
    public String textConfirmPin;

    @SerializedName("error_invalid_old_pin")
    public String errorInvalidOldPin;

    @SerializedName("error_invalid_new_pin")
    public String errorInvalidNewPin;

    @SerializedName("error_pin_mismatch")
    public String errorPinMismatch;
}
