package com.cynovia.common.model.global.translations;

import json.JsonName;

/**
 * Labels for editing the email; an empty input and an already registered address have their own
 * error keys.
 */
public final class PaymentsSettingsEmail {

    @JsonName("top_title")
    public String topTitle;

    @JsonName("error_text")
    public String errorText;

    @JsonName("error_empty_text")
    public String errorEmptyText;

    @JsonName("error_registered_email")
    public String errorRegisteredEmail;

    @JsonName("saving_changes")
    public String savingChanges;

    @JsonName("changes_saved")
    public String changesSaved;

    @JsonName("submit_button")
    public String submitButton;

    @JsonName("email")
    public String email;
}
