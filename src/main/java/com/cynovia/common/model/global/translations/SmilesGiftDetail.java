package com.cynovia.common.model.global.translations;

import json.JsonName;

/**
 * Gift detail strings. end_date also exists in SmilesGifts but is read separately for each screen.
 */
public class SmilesGiftDetail {

    @JsonName("end_date")
    public String endDate;

    @JsonName("activation_error_title")
    public String activationErrorTitle;

    @JsonName("activation_error_text")
    public String activationErrorText;

    @JsonName("terms_and_conditions")
    public String termsAndConditions;

    @JsonName("empty_gift_text")
    public String emptyGiftText;

    @JsonName("activated_subtitle")
    public String activatedSubtitle;
}
