package com.cynovia.common.model.global.translations;

import json.JsonName;

/**
 * Labels for the rate-the-app prompt: rate, remind later and don't rate.
 */
public class RateMe {

    @JsonName("rate_me_text")
    public String rateMeText;

    @JsonName("rate_button")
    public String rateButton;

    @JsonName("remind_me_later_button")
    public String remindMeLaterButton;

    @JsonName("dont_rate_button")
    public String dontRateButton;
}
