/*
 * Holds the title, subtitle and button strings shown after a PIN has been set up, filled by Gson
 * from their JSON keys.
 */
package com.cynovia.common.model.global.translations;

import com.google.gson.annotations.SerializedName;

public final class PaymentsPinSetupSuccess {

    @SerializedName("pin_setup_success_title_text")
    public String pinSetupSuccessTitleText;

    @SerializedName("pin_setup_success_subtitle_text")
    public String pinSetupSuccessSubtitleText;

    @SerializedName("pin_setup_success_subtitle_button_text")
    public String pinSetupSuccessSubtitleButtonText;

}
