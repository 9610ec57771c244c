/*
 * Gson holder for a rating prompt's text and three buttons: rate, remind later and do not rate;
 * missing keys leave nulls.
 */
package com.cynovia.common.model.global.translations;

import com.google.gson.annotations.SerializedName;

public class RateMe {

    @SerializedName("rate_me_text")
    public String rateMeText;

    @SerializedName("rate_button")
    public String rateButton;

    @SerializedName("remind_me_later_button")
    public String remindMeLaterButton;

    @SerializedName("dont_rate_button")
    public String dontRateButton;
}
