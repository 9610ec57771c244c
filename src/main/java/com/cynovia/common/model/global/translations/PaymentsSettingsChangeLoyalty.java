package com.cynovia.common.model.global.translations;

import json.JsonName;

/**
 * Dialog strings for changing the loyalty card, with a continue button and a cancel button.
 */
public final class PaymentsSettingsChangeLoyalty {

    @JsonName("title_text")
    public String titleText;

    @JsonName("message_text")
    public String messageText;

    @JsonName("continue_button")
    public String continueButton;

    @JsonName("cancel_button")
    public String cancelButton;

}
