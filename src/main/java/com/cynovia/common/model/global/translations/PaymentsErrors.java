/*
 * Two button labels for payment errors, read by Gson from button_see_instructions and button_ok.
 */
package com.cynovia.common.model.global.translations;

import com.google.gson.annotations.SerializedName;

public class PaymentsErrors {

    @SerializedName("button_see_instructions")
    public String buttonSeeInstructions;

    @SerializedName("button_ok")
    public String buttonOk;
}
