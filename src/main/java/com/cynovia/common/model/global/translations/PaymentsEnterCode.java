package com.cynovia.common.model.global.translations;

import json.JsonName;

/**
 * Holds the texts for entering a code, including the invalid-code alert.
 */
public final class PaymentsEnterCode {

    @JsonName("top_title")
    public String topTitle;

    @JsonName("top_subtitle")
    public String topSubtitle;

    @JsonName("alert_text_invalid_code")
    public String alertTextInvalidCode;

    @JsonName("text_enter_code")
    public String textEnterCode;

    @JsonName("button_confirm_pump")
    public String buttonConfirmPump;

}
