package com.cynovia.common.model.global.translations;

import json.JsonName;

/**
 * Title, text and button strings for the backend check dialog, bound by JSON key.
 */
public final class BackendCheck {
    @JsonName("dialog_title")
    public String dialogTitle;
    @JsonName("dialog_text")
    public String dialogText;
    @JsonName("dialog_button")
    public String dialogButton;
}
