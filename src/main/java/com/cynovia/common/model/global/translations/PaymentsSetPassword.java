package com.cynovia.common.model.global.translations;

import json.JsonName;

/**
 * Labels for the set password screen; the mismatch error is its own key, separate from the
 * requirements alert.
 */
public final class PaymentsSetPassword {

    @JsonName("top_title")
    public String topTitle;

    @JsonName("top_subtitle")
    public String topSubtitle;

    @JsonName("hint_password")
    public String hintPassword;

    @JsonName("hint_confirm_password")
    public String hintConfirmPassword;

    @JsonName("button_continue")
    public String buttonContinue;

    @JsonName("error_password_mismatch")
    public String errorPasswordMismatch;

    @JsonName("alert_password_requirements")
    public String alertPasswordRequirements;
}
