package com.cynovia.common.model.global.translations;

import serialization.JsonName;

/**
 * Text for the logout confirmation dialog. Positive and negative buttons come from separate keys.
 */
public class PaymentsLogoutDialog {

    @JsonName("message")
    public String message;

    @JsonName("negative_button")
    public String negativeButton;

    @JsonName("positive_button")
    public String positiveButton;
}
